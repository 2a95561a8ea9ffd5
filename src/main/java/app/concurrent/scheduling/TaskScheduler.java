package app.concurrent.scheduling;

import app.measure.Duration2;

/**
 * Schedules delayed, repeating and tick-driven animated work for a given duration.
 */
public interface TaskScheduler {
    ScheduledTask scheduleDelayed(Runnable runnable, Duration2 duration);

    TickAnimation scheduleAnimation(Duration2 duration, TickAnimation.TickAnimationListener tickAnimationListener);

    Cancellable scheduleRepeating(Runnable runnable, Duration2 duration);
}
