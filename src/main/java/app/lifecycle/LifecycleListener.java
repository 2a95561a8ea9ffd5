package app.lifecycle;

import androidx.lifecycle.q_2;

/**
 * Receives a q_2 owner value each time it is notified.
 */
public interface LifecycleListener {
    void onOwnerChanged(q_2 owner);
}
