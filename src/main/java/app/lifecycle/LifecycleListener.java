package app.lifecycle;

import androidx.lifecycle.LifecycleOwner;

/**
 * Receives the current lifecycle owner each time it changes.
 */
public interface LifecycleListener {
    void onOwnerChanged(LifecycleOwner owner);
}
