package com.fenlerix.coyoteInfrastructure.services.tasks;

/**
 * Handle on a task that reports its progress over a duration.
 */
public interface ProgressTask {
    void cancel();

    interface Listener {
        /**
         * @param progress from 0 at the start to 1 at the end
         */
        void onProgress(float progress);

        /**
         * Called once the whole duration has passed, unless the task was cancelled.
         */
        void onFinished();
    }
}
