package com.fenlerix.coyoteInfrastructure.services.tasks;

import android.os.Handler;
import android.os.Looper;

import com.fenlerix.utils.commons.Duration;

/**
 * Implementation of DelayedTaskService on an android Handler of the main thread: every task runs
 * there, whichever thread scheduled it.
 */
public class HandlerDelayedTaskService implements DelayedTaskService {

    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public DelayedTask schedule(Runnable runnable, Duration delay) {
        // A wrapper of its own, so that cancel only removes what this call posted.
        final Runnable task = runnable::run;
        handler.postDelayed(task, delay.getMillis());
        return () -> handler.removeCallbacks(task);
    }

    @Override
    public RepeatableTask scheduleRepeatable(Runnable runnable, Duration period) {
        final long millis = period.getMillis();
        final Runnable repeating = new Runnable() {
            @Override
            public void run() {
                // Posted again before running, so that the runnable may cancel its own task.
                handler.postDelayed(this, millis);
                runnable.run();
            }
        };
        handler.postDelayed(repeating, millis);
        return () -> handler.removeCallbacks(repeating);
    }

    @Override
    public ReplayableTask createTask(Runnable runnable, Duration delay) {
        final Runnable task = runnable::run;
        return () -> {
            handler.removeCallbacks(task);
            handler.postDelayed(task, delay.getMillis());
        };
    }

    @Override
    public ProgressTask startProgressTask(Duration duration, ProgressTask.Listener listener) {
        return new ValueAnimatorProgressTask(duration, listener);
    }
}
