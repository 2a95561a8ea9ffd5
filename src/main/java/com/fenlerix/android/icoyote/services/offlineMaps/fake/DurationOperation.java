package com.fenlerix.android.icoyote.services.offlineMaps.fake;

import android.os.Handler;

/**
 * Base class that allows to perform time-based operations
 */
abstract class DurationOperation {

    private long duration;
    private long remainingTime;
    private Handler handler;

    public DurationOperation(long duration) {
        this.duration = duration;
        this.remainingTime = duration;
    }

    // ---------------------------------------------------------------------
    // Operation start/cancel
    // ---------------------------------------------------------------------

    /**
     * Starts the operation
     */
    public void start() {
        // The Handler binds to the looper of the calling thread, so every tick runs there. The
        // first tick comes one second after start.
        handler = new Handler();
        handler.postDelayed(this::tick, 1000);
    }


    /**
     * Cancels the operation
     */
    public void cancel() {
        if (shouldCancel()) {
            // A negative remaining means the operation is canceled
            remainingTime = -1;
        }
    }

    /**
     * Advances the operation by 1 sec and reports the related progress
     */
    public void tick() {
        // A cancelled operation stops ticking without calling onFinished.
        if (remainingTime < 0) return;
        // Progress reflects the time left after this tick: with a duration of 5000, the ticks
        // report 20, 40, 60, 80, 100.
        long newCounter = Math.max(0, remainingTime - 1000);
        onProgress((int)(100 - ((newCounter * 100) / duration)));

        // There might have been a call to cancel();
        if (remainingTime < 0) {
            return;
        }
        remainingTime = newCounter;
        if (remainingTime > 0) {
            handler.postDelayed(this::tick, 1000);
        } else {
            // onFinished runs on the tick that brings the remaining time to zero or below.
            onFinished();
        }
    }


    // ---------------------------------------------------------------------
    // Abstract methods
    // ---------------------------------------------------------------------

    /**
     * Allows the implementing class to tell whether the operation should be cancelled
     * @return {@code true} if the operation should be cancelled, {@code false} otherwise
     */
    protected abstract boolean shouldCancel();

    /**
     * Progress upon incrementing of the timer
     * @param progress %
     */
    protected abstract void onProgress(int progress);

    /**
     * Allows the implementing class to add any specific action upon completion of the operation
     */
    protected abstract void onFinished();
}
