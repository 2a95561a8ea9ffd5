/*
 * Produces strings for a confirmation prompt from an AlertTypeProvider, for an
 * AlertConfirmationAnswer, and for the confirmation title.
 */
package com.fenlerix.android.automotive.androidauto.ui.confirmation;

import alert2.AlertTypeProvider;
import com.fenlerix.coyote.services.alerting.AlertingConfirmationService;

public interface ConfirmationTextFormatter {
    String formatConfirmation(AlertTypeProvider alertTypeProvider);

    String formatAnswer(AlertingConfirmationService.AlertConfirmationAnswer answer);

    String getConfirmationTitle();
}
