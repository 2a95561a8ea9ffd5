/*
 * Wraps a consumer, an alert and a confirmation acknowledger view model as a Runnable, so the
 * acknowledgement can be posted to a handler or executor. run passes all three to the view model's
 * static onAcknowledged.
 */
package com.fenlerix.androidCommons.viewModel.alerting;

import alert2.AlertTypeProvider;
import asset.copy.Consumer;

public final class AlertAcknowledgeTask implements Runnable {
    public final Consumer consumer;
    public final AlertTypeProvider alertTypeProvider;
    public final AlertConfirmationAcknowledgerViewModel viewModel;

    public AlertAcknowledgeTask(Consumer consumer, AlertTypeProvider alertTypeProvider, AlertConfirmationAcknowledgerViewModel alertConfirmationAcknowledgerViewModel) {
        this.consumer = consumer;
        this.alertTypeProvider = alertTypeProvider;
        this.viewModel = alertConfirmationAcknowledgerViewModel;
    }

    @Override
    public final void run() {
        AlertConfirmationAcknowledgerViewModel.onAcknowledged(this.consumer, this.alertTypeProvider, this.viewModel);
    }
}
