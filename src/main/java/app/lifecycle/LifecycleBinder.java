package app.lifecycle;

import androidx.lifecycle.q_2;

/**
 * Attaches and detaches q_2 owners and notifies added LifecycleListeners.
 */
public interface LifecycleBinder {
    void addListener(LifecycleListener lifecycleListener);

    q_2 getOwner();

    void attach(q_2 owner);

    void detach(q_2 owner);
}
