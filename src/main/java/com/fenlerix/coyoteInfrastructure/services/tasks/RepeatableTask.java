package com.fenlerix.coyoteInfrastructure.services.tasks;

/**
 * Handle on a task that runs at a fixed period.
 */
public interface RepeatableTask {
    /**
     * Stops the task: it does not run again.
     */
    void cancel();
}
