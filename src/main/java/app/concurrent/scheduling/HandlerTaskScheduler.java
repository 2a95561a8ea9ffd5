/*
 * Schedules work on an Android Handler, and animations through AnimatedTimer. scheduleDelayed
 * builds a RepeatingTask that reruns its runnable every period, and scheduleRepeating builds a
 * DelayedTask that runs once. Both tasks post themselves in their constructors, so the work is
 * already queued when the handle is returned.
 */
package app.concurrent.scheduling;

import android.os.Handler;

import app.measure.Duration2;
import log.LogDelegate;

public final class HandlerTaskScheduler implements TaskScheduler {
    /**
     * The no-argument Handler binds to the looper of the thread that constructs this scheduler, so
     * every task runs on that thread.
     */
    private Handler handler = new Handler();

    @Override
    public final ScheduledTask scheduleDelayed(Runnable runnable, Duration2 duration) {
        return new RepeatingTask(handler, runnable, duration);
    }

    @Override
    public final TickAnimation scheduleAnimation(Duration2 duration, TickAnimation.TickAnimationListener tickAnimationListener) {
        return new AnimatedTimer(duration, tickAnimationListener);
    }

    @Override
    public final Cancellable scheduleRepeating(Runnable runnable, Duration2 duration) {
        return new DelayedTask(handler, runnable, duration);
    }

    private static final class DelayedTask implements Cancellable, Runnable {
        private Handler handler;
        private Runnable task;

        DelayedTask(Handler handler, Runnable runnable, Duration2 delay) {
            this.task = runnable;
            this.handler = handler;
            handler.postDelayed(this, delay.getMillis());
        }

        @Override
        public void cancel() {
            // Drops the pending post; once the task has run there is nothing left to remove, and
            // the call does nothing.
            this.handler.removeCallbacks(this);
        }

        @Override
        public void run() {
            this.task.run();
        }
    }

    private static final class RepeatingTask implements ScheduledTask, Runnable {
        private boolean cancelled;
        private Handler handler;
        private Duration2 delayProvider;
        private Runnable task;

        RepeatingTask(Handler handler, Runnable runnable, Duration2 delay) {
            this.handler = handler;
            this.task = runnable;
            this.delayProvider = delay;
            handler.postDelayed(this, delay.getMillis());
        }

        @Override
        public void cancel() {
            // Only sets the flag: a post already queued still fires, but run then skips the task
            // and does not post again.
            this.cancelled = true;
        }

        @Override
        public void run() {
            if (!this.cancelled) {
                // Exceptions from the task are logged and do not stop the repetition.
                try {
                    this.task.run();
                } catch (Exception e) {
                    LogDelegate.INSTANCE.logError("Exception during repeated task execution : ", e);
                }
                if (!this.cancelled) {
                    // The second check covers a task that cancels its own schedule from inside
                    // run; the delay is read again from the Duration2 before each repost.
                    this.handler.postDelayed(this, this.delayProvider.getMillis());
                }
            }
        }
    }
}
