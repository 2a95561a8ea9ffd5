/*
 * Delays the follow-up action of an alert confirmation. When the panel reports an acceptance or
 * rejection, the view model exposes bindable pending and blocking flags and schedules the caller's
 * action after a fixed timeout. The constructor registers the instance as the panel's
 * acknowledger. Only the most recent request's action runs, and acknowledgeNow lets the user skip
 * the wait by scheduling the same task immediately.
 */
package com.fenlerix.android.mobile.view.alertconfirmation;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.fenlerix.androidCommons.viewModel.alerting.AlertConfirmationPanelViewModel;
import com.fenlerix.androidCommons.viewModel.alerting.AlertConfirmationPanelViewModel$AlertConfirmationAcknowledger;
import com.fenlerix.coyote.commons.Duration;
import com.fenlerix.coyote.model.alerting.AlertConfirmationRequest;
import com.fenlerix.coyote.services.tasks.DelayedTaskService;
import com.fenlerix.utils.Action;

public class MobileAlertConfirmationAcknowledgerViewModel extends BaseObservable implements AlertConfirmationPanelViewModel$AlertConfirmationAcknowledger {

    private static final String TAG = "MobileAlertConfirmationAcknowledgerViewModel";
    private final Duration    timeout;
    private DelayedTaskService delayedTaskService;

    private boolean pending;
    private Runnable pendingTask;
    private boolean blocking;

    public MobileAlertConfirmationAcknowledgerViewModel(AlertConfirmationPanelViewModel alertConfirmationPanelViewModel, DelayedTaskService delayedTaskService, Duration timeout) {
        this.timeout = timeout;
        alertConfirmationPanelViewModel.setAcknowledger(this);
        this.delayedTaskService = delayedTaskService;
    }

    @Override
    public final void acknowledgeAccepted(final AlertConfirmationRequest request, final Action<AlertConfirmationRequest> onAccepted) {
        showRequest(request, onAccepted, true);
    }

    @Override
    public final void acknowledgeRejected(final AlertConfirmationRequest request, final Action<AlertConfirmationRequest> onRejected) {
        showRequest(request, onRejected, false);
    }

    private void showRequest(AlertConfirmationRequest request, Action<AlertConfirmationRequest> actionAfterTimeout, boolean blocking) {
        // Each request gets a fresh Runnable. The identity check makes a superseded or already-run
        // task a no-op: if request B replaces A before A's timeout, A's scheduled run returns
        // early.
        this.pendingTask = new Runnable() {
            @Override
            public void run() {
                if (pendingTask != this) {
                    return;
                }
                actionAfterTimeout.execute(request);
                setPending(false);
                // Clearing the task also stops a second scheduled copy of it, such as the one
                // added by acknowledgeNow, from running the action twice.
                pendingTask = null;
            }
        };
        // Accepted requests are shown as blocking; rejected ones are not.
        this.blocking = blocking;
        notifyPropertyChanged(30);
        setPending(true);
        delayedTaskService.scheduleTask(pendingTask, timeout);
    }

    public final void acknowledgeNow() {
        if (!pending) {
            return;
        }
        // Schedules the same task with zero delay. The original timed run still fires later but
        // finds pendingTask cleared and does nothing.
        delayedTaskService.scheduleTask(pendingTask, Duration.ofMillis(0L));
    }

    @Bindable
    public final boolean isPending() {
        return pending;
    }

    @Bindable
    public final boolean isBlocking() {
        return blocking;
    }

    private void setPending(boolean pending) {
        this.pending = pending;
        notifyPropertyChanged(3);
    }
}
