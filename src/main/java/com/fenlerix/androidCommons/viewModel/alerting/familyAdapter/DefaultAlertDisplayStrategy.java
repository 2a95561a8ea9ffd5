/*
 * Removes average-speed alerts from the container once a configured duration has elapsed. Each
 * alert shown through showAlert cancels the previous alert's pending removal. The alert then gets
 * its own delayed task, kept in scheduledTasks until it runs or is cancelled. start and stop
 * attach and detach a property callback on the container, and stop also cancels every pending
 * task. setDuration cancels everything and replays the current alert, so changing the duration
 * restarts its timer. A null or zero duration schedules nothing.
 */
package com.fenlerix.androidCommons.viewModel.alerting.familyAdapter;

import android.databinding.Observable;

import com.fenlerix.androidCommons.viewModel.alerting.AlertContainerViewModel;
import com.fenlerix.androidCommons.viewModel.alerting.AlertViewModel;
import com.fenlerix.coyote.commons.Duration;
import com.fenlerix.coyote.model.alerting.AlertFamily;
import com.fenlerix.coyote.services.tasks.DelayedTask;
import com.fenlerix.coyote.services.tasks.DelayedTaskService;

import java.util.HashMap;
import java.util.Map;

public class DefaultAlertDisplayStrategy implements AlertDisplayStrategy {
    private final Observable.OnPropertyChangedCallback propertyCallback;
    private final DelayedTaskService taskService;
    private Duration duration;
    private AlertViewModel currentAlert;
    final AlertContainerViewModel container;
    private final Map<AlertViewModel, DelayedTask> scheduledTasks;

    public DefaultAlertDisplayStrategy(AlertContainerViewModel container, DelayedTaskService taskService, Duration defaultDuration) {
        duration = defaultDuration;
        this.taskService = taskService;
        this.container = container;
        this.scheduledTasks = new HashMap<>();
        this.propertyCallback = new AlertContainerCallback(this);
        // Handles the alert already in the container at construction, so it gets its timer even
        // before start is called.
        showAlert(this.container.getCurrentAlert());
    }

    private void showAlert(AlertViewModel alert) {
        if (alert == null) {
            return;
        }
        // With no duration, the method returns before cancelling anything, so tasks already
        // scheduled keep running.
        if (duration == null) {
            return;
        }
        // cancel current average speed task
        if (currentAlert != null) {
            // The previous alert's task is cancelled even when the new alert is not average speed.
            DelayedTask task = scheduledTasks.remove(currentAlert);
            if (task != null) {
                task.cancel();
            }
        }
        currentAlert = alert;
        // Average speed alerts are removed from the container once the duration has elapsed
        if (!duration.equals(Duration.ZERO) && alert.getFamily() == AlertFamily.AVERAGE_SPEED) {
            // The lambda reads currentAlert when it runs, not when it is scheduled, and it removes
            // whatever the container holds as its current alert at that moment.
            scheduledTasks.put(currentAlert, taskService.scheduleTask(() -> {
                // Removes the task from the map
                scheduledTasks.remove(currentAlert);
                //Remove alert from container
                container.removeCurrentAlert();
            }, duration));
        }
    }

    @Override
    public final void start() {
        container.addOnPropertyChangedCallback(propertyCallback);
    }

    @Override
    public final void stop() {
        container.removeOnPropertyChangedCallback(propertyCallback);
        cancelTasks();
    }

    @Override
    public final void setDuration(Duration duration) {
        this.duration = duration;
        cancelTasks();
        showAlert(container.getCurrentAlert());
    }

    private void cancelTasks() {
        // Every pending task is cancelled before the map is emptied, so no removal fires after
        // stop or setDuration.
        for (Map.Entry<AlertViewModel, DelayedTask> entry: scheduledTasks.entrySet()) {
            entry.getValue().cancel();
        }
        scheduledTasks.clear();
    }

}
