/*
 * Counts elapsed time for one alert in 100 ms steps and notifies data binding on each step and
 * again when the timeout is reached. startCountdown cancels any pending task, resets elapsed and
 * schedules onTick once after one tick interval. stopCountdown resets elapsed and cancels the
 * task. Equality and hash code depend only on the alert, so two timers for equal alerts compare
 * equal whatever their scheduler or timeout.
 */
package com.fenlerix.androidCommons.viewModel.alerting;

import androidx.databinding.BaseObservable;

import alert2.AlertType;
import alert2.AlertTypeProvider;
import app.concurrent.scheduling.ScheduledTask;
import app.concurrent.scheduling.TaskScheduler;
import app.measure.Duration2;

public final class AlertTimerViewModel extends BaseObservable {
    public static final Duration2 tickInterval = Duration2.ofMillis(100L);
    private AlertTypeProvider alert;
    private ScheduledTask countdownTask;
    private Duration2 elapsed = Duration2.ZERO;
    private TaskScheduler scheduler;
    private Duration2 timeout;

    public AlertTimerViewModel(AlertTypeProvider alertTypeProvider, TaskScheduler taskScheduler, Duration2 duration2) {
        this.alert = alertTypeProvider;
        this.scheduler = taskScheduler;
        this.timeout = duration2;
    }

    // advances the countdown by one tick and stops it once the timeout is reached
    public static void onTick(AlertTimerViewModel alertTimerViewModel) {
        // Each call adds 100 ms. With a 300 ms timeout, the third call reaches it, sends the
        // second notification and stops, which also resets elapsed to zero.
        alertTimerViewModel.elapsed = alertTimerViewModel.elapsed.plus(tickInterval);
        alertTimerViewModel.notifyPropertyChanged(959);
        if (alertTimerViewModel.elapsed.isAtLeast(alertTimerViewModel.timeout)) {
            alertTimerViewModel.notifyPropertyChanged(130);
            alertTimerViewModel.stopCountdown();
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || AlertTimerViewModel.class != obj.getClass()) {
            return false;
        }
        AlertTimerViewModel that = (AlertTimerViewModel) obj;
        AlertTypeProvider alertTypeProvider = this.alert;
        if (alertTypeProvider != null) {
            return alertTypeProvider.equals(that.alert);
        }
        if (that.alert != null) {
            return false;
        }
        return true;
    }

    public void startCountdown() {
        // Calling stopCountdown first means a restart never leaves two tasks pending, and the
        // count starts again from zero.
        stopCountdown();
        this.countdownTask = this.scheduler.scheduleDelayed(() -> onTick(this), tickInterval);
    }

    public void stopCountdown() {
        this.elapsed = Duration2.ZERO;
        ScheduledTask scheduledTask = this.countdownTask;
        if (scheduledTask != null) {
            scheduledTask.cancel();
            this.countdownTask = null;
        }
    }

    @Override
    public int hashCode() {
        AlertTypeProvider alertTypeProvider = this.alert;
        return alertTypeProvider != null ? alertTypeProvider.hashCode() : 0;
    }

    public AlertType getAlertType() {
        return this.alert.getAlertType();
    }

    public AlertTypeProvider getAlert() {
        return this.alert;
    }
}
