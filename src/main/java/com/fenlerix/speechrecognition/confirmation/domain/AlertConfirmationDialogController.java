/*
 * Implements AutoStartController and listens for alert confirmation display events: displayed,
 * answered with an answer and type, and cancelled with a reason. Each of these methods, including
 * start, consists only of throw null. In Java that statement raises a NullPointerException
 * whenever the method is called. As a result, any auto-start or confirmation callback that reaches
 * this class ends in that exception.
 */
package com.fenlerix.speechrecognition.confirmation.domain;

import com.fenlerix.controller.AutoStartController;
import com.fenlerix.coyote.model.alerting.AlertConfirmationRequest;
import com.fenlerix.coyote.services.alerting.AlertConfirmationDisplayService;
import com.fenlerix.coyote.services.alerting.AlertingConfirmationService;

import org.jetbrains.annotations.NotNull;

public class AlertConfirmationDialogController implements AutoStartController, AlertConfirmationDisplayService.AlertConfirmationDisplayListener {


    @Override
    public void start() {
        throw null;
    }


    @Override
    public void onAlertConfirmationAnswered(@NotNull AlertConfirmationRequest alertConfirmationRequest, @NotNull AlertingConfirmationService.AlertConfirmationAnswer alertConfirmationAnswer, @NotNull AlertingConfirmationService.AlertConfirmationType alertConfirmationType) {
        throw null;
    }

    @Override
    public void onAlertConfirmationDisplayed(@NotNull AlertConfirmationRequest alertConfirmationRequest) {
        throw null;
    }

    @Override
    public void onAlertConfirmationCancelled(@NotNull AlertConfirmationRequest alertConfirmationRequest, @NotNull AlertingConfirmationService.AlertConfirmationCancelReason alertConfirmationCancelReason) {
        throw null;
    }
}
