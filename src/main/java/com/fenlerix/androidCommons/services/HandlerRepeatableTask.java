package com.fenlerix.androidCommons.services;

import android.os.Handler;

import com.fenlerix.coyote.commons.Duration;
import com.fenlerix.coyote.services.tasks.RepeatableTask;

/**
 * Runs the runnable on the handler every delay, the first time one delay from now, until
 * execute() cancels it.
 */
class HandlerRepeatableTask implements RepeatableTask, Runnable {

    private final Handler handler;
    private final Runnable runnable;
    private final long delayMillis;

    HandlerRepeatableTask(Handler handler, Runnable runnable, Duration delay) {
        this.handler = handler;
        this.runnable = runnable;
        this.delayMillis = delay.toMillis();
        handler.postDelayed(this, delayMillis);
    }

    @Override
    public void run() {
        handler.postDelayed(this, delayMillis);
        runnable.run();
    }

    @Override
    public void execute() {
        handler.removeCallbacks(this);
    }
}
