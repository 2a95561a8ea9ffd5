package com.fenlerix.coyote.services.tasks;

/**
 * Handle on a delayed task.
 */
public interface DelayedTask {
    void cancel();
}
