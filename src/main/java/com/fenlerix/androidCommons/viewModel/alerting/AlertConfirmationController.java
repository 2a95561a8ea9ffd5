/*
 * Exposes an active flag, registration of listeners for change notices and a dispose call.
 */
package com.fenlerix.androidCommons.viewModel.alerting;

/**
 * Alert confirmation controller.<br>
 *
 */
public interface AlertConfirmationController {

    interface Listener {
        void onChanged();
    }

    boolean isActive();

    void dispose();

    void addListener(AlertConfirmationController.Listener listener);

    void removeListener(AlertConfirmationController.Listener listener);

}
