/*
 * Handle that TaskScheduler.scheduleDelayed returns so the caller can cancel it.
 */
package app.concurrent.scheduling;

public interface ScheduledTask {
    void cancel();
}
