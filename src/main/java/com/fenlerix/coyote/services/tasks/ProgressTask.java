/*
 * Cancellable handle whose listener receives remaining-time percentages and a final completion
 * callback.
 */
package com.fenlerix.coyote.services.tasks;

public interface ProgressTask {
    void cancel();

    public interface Listener {
        void onProgress(float remainingTimePercentage);
        void onFinished();
    }
}
