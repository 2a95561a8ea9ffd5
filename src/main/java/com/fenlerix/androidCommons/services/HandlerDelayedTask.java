package com.fenlerix.androidCommons.services;

import android.os.Handler;

import com.fenlerix.coyote.commons.Duration;
import com.fenlerix.coyote.services.tasks.DelayedTask;

/**
 * Runs the runnable once on the handler after the delay; cancel() stops it if it has not run.
 */
class HandlerDelayedTask implements DelayedTask {

    private final Handler handler;
    private final Runnable runnable;

    HandlerDelayedTask(Handler handler, Runnable runnable, Duration delay) {
        this.handler = handler;
        this.runnable = runnable::run;
        handler.postDelayed(this.runnable, delay.toMillis());
    }

    @Override
    public void cancel() {
        handler.removeCallbacks(runnable);
    }
}
