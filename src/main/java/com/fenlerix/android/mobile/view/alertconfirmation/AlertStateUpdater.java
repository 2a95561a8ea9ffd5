/*
 * Runnable that re-runs the panel's show-or-hide check, so the check can be posted to the view's
 * message queue.
 */
package com.fenlerix.android.mobile.view.alertconfirmation;

public final class AlertStateUpdater implements Runnable {
    public final MobileAlertConfirmationPanel panel;

    public AlertStateUpdater(MobileAlertConfirmationPanel panel) {
        this.panel = panel;
    }

    @Override
    public void run() {
        MobileAlertConfirmationPanel.updateConfirmationState(panel);
    }
}
