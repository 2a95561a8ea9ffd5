package com.fenlerix.coyoteInfrastructure.services.tasks;

/**
 * Handle on a task that runs once after a delay.
 */
public interface DelayedTask {
    /**
     * Keeps the task from running, if it has not run yet.
     */
    void cancel();
}
