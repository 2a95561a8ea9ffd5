/*
 * Declares what an alert confirmation view offers to data binding: the alert text, question label,
 * icon, microphone state, and live answer, cancel and status options, each an AlertDismissable.
 * Callers accept or cancel an answer and start listening. A single Listener receives the alert,
 * the answer or cancel reason, and a consumer of the alert.
 */
package com.fenlerix.androidCommons.viewModel.alerting;

import androidx.databinding.Observable;
import androidx.lifecycle.LiveData;

import alert2.AlertTypeProvider;
import asset.copy.Consumer;
import com.fenlerix.coyote.services.alerting.AlertingConfirmationService;
import livedata2.DrawableLiveData;

public interface AlertConfirmationViewModel extends Observable {

    interface Listener {
        void onAnswer(AlertTypeProvider alert, AlertingConfirmationService.AlertConfirmationAnswer answer, Consumer<AlertTypeProvider> consumer);

        void onCancel(AlertTypeProvider alert, AlertingConfirmationService.AlertConfirmationCancelReason cancelReason, Consumer<AlertTypeProvider> consumer);
    }

    void acceptAnswer();

    void cancelAnswer();

    void dispose();

    LiveData<AlertDismissable> getAnswerOptions();

    String getAlertText();

    LiveData<AlertDismissable> getCancelOptions();

    DrawableLiveData getIcon();

    LiveData<AlertingConfirmationService.AlertMicroPhoneState> getMicrophoneState();

    String getQuestionLabel();

    LiveData<AlertDismissable> getStatus();

    boolean isMicrophoneActive();

    void setListener(Listener listener);

    void startListening();
}
