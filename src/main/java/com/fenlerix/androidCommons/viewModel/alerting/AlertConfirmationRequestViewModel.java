/*
 * Wraps one alert confirmation request with a countdown run by a repeating task. startTimer
 * schedules tick every 100 ms on the injected task service. Each tick adds the interval to elapsed
 * and notifies one bound property. Once elapsed reaches the timeout, it notifies a second property
 * and stops the timer. Equality and hash code depend only on the wrapped request.
 */
package com.fenlerix.androidCommons.viewModel.alerting;

import androidx.databinding.BaseObservable;

import com.fenlerix.coyote.model.alerting.AlertConfirmationRequest;
import com.fenlerix.coyote.model.alerting.AlertType;
import com.fenlerix.coyoteInfrastructure.services.tasks.DelayedTaskService;
import com.fenlerix.coyoteInfrastructure.services.tasks.RepeatableTask;
import com.fenlerix.utils.commons.Duration;


public class AlertConfirmationRequestViewModel extends BaseObservable {
    public static final Duration REFRESH_INTERVAL = Duration.ofMillis(100L);
    private DelayedTaskService taskService;
    private AlertConfirmationRequest request;
    private Duration timeout;
    private RepeatableTask task;
    private Duration elapsed = Duration.ZERO;

    /**
     * With a 1000 ms timeout, elapsed goes 100, 200 and so on. The tenth tick reaches 1000 ms,
     * fires the second notification and cancels the task.
     */
    public static void tick(AlertConfirmationRequestViewModel model) {
        model.elapsed = model.elapsed.plus(REFRESH_INTERVAL);

        // generated BR ids of the bound properties
        model.notifyPropertyChanged(941);
        if (model.elapsed.isAtLeast(model.timeout)) {
            model.notifyPropertyChanged(133);
            model.stopTimer();
        }
    }

    public AlertConfirmationRequestViewModel(AlertConfirmationRequest request, DelayedTaskService taskService, Duration timeout) {
        this.request = request;
        this.taskService = taskService;
        this.timeout = timeout;
    }

    public AlertType getAlertType() {
        return request.getAlertType();
    }

    public AlertConfirmationRequest getRequest() {
        return request;
    }

    public void startTimer() {
        // Cancelling first keeps at most one repeating task per model and resets elapsed, so a
        // restart counts again from zero.
        stopTimer();
        task = taskService.scheduleRepeatable(() -> tick(this), REFRESH_INTERVAL);
    }

    public void stopTimer() {
        // Elapsed is rewound even when no task is running.
        elapsed = Duration.ZERO;
        if (task != null) {
            task.cancel();
            task = null;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AlertConfirmationRequestViewModel that = (AlertConfirmationRequestViewModel) o;

        // Two view models are equal when their requests are equal or both null; timer state plays
        // no part.
        return request != null ? request.equals(that.request) : that.request == null;
    }

    @Override
    public int hashCode() {
        return request != null ? request.hashCode() : 0;
    }
}
