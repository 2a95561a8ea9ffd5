package app.lifecycle;

import androidx.lifecycle.LifecycleOwner;

/**
 * Attaches and detaches lifecycle owners and notifies added LifecycleListeners.
 */
public interface LifecycleBinder {
    void addListener(LifecycleListener lifecycleListener);

    LifecycleOwner getOwner();

    void attach(LifecycleOwner owner);

    void detach(LifecycleOwner owner);
}
