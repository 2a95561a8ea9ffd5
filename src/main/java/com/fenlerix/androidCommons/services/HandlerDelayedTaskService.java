/*
 * Turns a runnable or listener plus a delay into task objects. One-shot and repeatable tasks share
 * a single Handler, while progress tasks are built without it.
 */
package com.fenlerix.androidCommons.services;

import android.os.Handler;

import com.fenlerix.coyote.commons.Duration;
import com.fenlerix.coyote.services.tasks.DelayedTask;
import com.fenlerix.coyote.services.tasks.DelayedTaskService;
import com.fenlerix.coyote.services.tasks.ProgressTask;
import com.fenlerix.coyote.services.tasks.RepeatableTask;

/**
 * Implementation of DelayedTaskService, using an android Handler
 */
public class HandlerDelayedTaskService implements DelayedTaskService {
    /**
     * A Handler built with no arguments binds to the Looper of the thread that constructs this
     * service, and its tasks run on that thread.
     */
    private Handler handler = new Handler();
    @Override
    public final DelayedTask scheduleTask(Runnable runnable,  Duration delay) {
        return new HandlerDelayedTask(handler, runnable, delay);
    }
    @Override
    public final  RepeatableTask scheduleRepeatableTask(Runnable runnable, Duration delay) {
        return new HandlerRepeatableTask(handler, runnable, delay);
    }

    @Override
    public final ProgressTask scheduleProgressTask(Duration delay, ProgressTask.Listener listener) {
        // Unlike the two methods above, the progress task receives only the delay and the
        // listener.
        return new HandlerProgressTask(delay,listener);
    }

}
