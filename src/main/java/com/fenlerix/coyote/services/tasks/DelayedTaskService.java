package com.fenlerix.coyote.services.tasks;

import com.fenlerix.coyote.commons.Duration;

/**
 * Interface for delayed and repeated asynchronous task execution.
 */
public interface DelayedTaskService {
    DelayedTask scheduleTask(Runnable runnable, Duration delay);
    ProgressTask scheduleProgressTask(Duration delay, ProgressTask.Listener listener);
    RepeatableTask scheduleRepeatableTask(Runnable runnable, Duration delay);
}
