package com.fenlerix.library.common.listener;

import com.fenlerix.library.common.model.feedback.AlertConfirmationModel;

/**
 * Told when the engine starts and stops asking the driver to confirm an alert.
 */
public interface AlertConfirmationListener {

    void onAlertConfirmationStarted(AlertConfirmationModel alertConfirmationModel);

    void onAlertConfirmationStopped(AlertConfirmationModel alertConfirmationModel);
}
