package app.concurrent.scheduling;

import app.measure.Duration2;

/**
 * Schedules delayed, repeating and tick-driven animated work for a given duration.
 */
public interface TaskScheduler {
    /**
     * Despite its name, the work runs again and again, every duration, until cancelled
     * (HandlerTaskScheduler's RepeatingTask): the callers use it for ticks and periodic saves.
     */
    ScheduledTask scheduleDelayed(Runnable runnable, Duration2 duration);

    TickAnimation scheduleAnimation(Duration2 duration, TickAnimation.TickAnimationListener tickAnimationListener);

    /**
     * Despite its name, the work runs once, after the duration, unless cancelled before: the
     * callers use it for timeouts.
     */
    Cancellable scheduleRepeating(Runnable runnable, Duration2 duration);
}
