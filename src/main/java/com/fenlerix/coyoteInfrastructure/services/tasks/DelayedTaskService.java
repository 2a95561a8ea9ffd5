package com.fenlerix.coyoteInfrastructure.services.tasks;

import com.fenlerix.utils.commons.Duration;

/**
 * Runs tasks later: once after a delay, again and again at a period, on demand after a delay, or
 * as a progress from 0 to 1 over a duration.
 */
public interface DelayedTaskService {
    /**
     * Runs the runnable once, after the delay.
     */
    DelayedTask schedule(Runnable runnable, Duration delay);

    /**
     * Runs the runnable every period, the first time one period from now, until the task is cancelled.
     */
    RepeatableTask scheduleRepeatable(Runnable runnable, Duration period);

    /**
     * Creates a task that is not scheduled yet: each {@link ReplayableTask#replay()} runs it once
     * after the delay.
     */
    ReplayableTask createTask(Runnable runnable, Duration delay);

    /**
     * Reports the progress from 0 to 1 over the duration, then its end.
     */
    ProgressTask startProgressTask(Duration duration, ProgressTask.Listener listener);
}
