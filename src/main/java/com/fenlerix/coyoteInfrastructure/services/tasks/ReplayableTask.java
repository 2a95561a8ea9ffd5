package com.fenlerix.coyoteInfrastructure.services.tasks;

/**
 * Handle on a task that runs after its delay each time it is replayed.
 */
public interface ReplayableTask {
    /**
     * Schedules the task after its delay; a run still pending is put off to the new time.
     */
    void replay();
}
