/*
 * Bindable view model contract for showing one alert confirmation request: its question, title,
 * icon, visibility and microphone state, plus separate animation streams for the accept, reject
 * and timeout outcomes. startConfirmation begins the display, and acknowledgeConfirmation or
 * cancelConfirmation end it. The outcome leaves through the acknowledger given to setAcknowledger.
 * Its methods receive the request, the answer or cancel reason, and an action that takes that
 * request.
 */
package com.fenlerix.androidCommons.viewModel.alerting;

import androidx.databinding.Bindable;
import androidx.databinding.Observable;
import androidx.lifecycle.LiveData;

import com.fenlerix.androidCommons.livedata.DrawableLiveData;
import com.fenlerix.coyote.model.alerting.AlertConfirmationRequest;
import com.fenlerix.coyote.services.alerting.AlertingConfirmationService;
import com.fenlerix.utils.Action;

public interface AlertConfirmationPanelViewModel extends Observable {
    /**
     * Each method carries the request together with an action typed on that same request, so the
     * receiver can hand the request back once it has been dealt with.
     */
    interface AlertConfirmationAcknowledger {
        void acknowledgeCancel(AlertConfirmationRequest request, AlertingConfirmationService.AlertConfirmationCancelReason reason, Action<AlertConfirmationRequest> request_handled);
        void acknowledgeAnswer(AlertConfirmationRequest request, AlertingConfirmationService.AlertConfirmationAnswer answer, Action<AlertConfirmationRequest> request_handled);
    }

    void setAcknowledger(AlertConfirmationAcknowledger acknowledger);

    void acknowledgeConfirmation();
    void cancelConfirmation();

    @Bindable
    boolean isConfirmationVisible();

    LiveData<ConfirmationAnimationListener> getAcceptAnimation();
    LiveData<ConfirmationAnimationListener> getRejectAnimation();
    LiveData<ConfirmationAnimationListener> getTimeoutAnimation();

    /** @return the question to display */
    @Bindable
    String getQuestionLabel();

    /** @return the title to display */
    @Bindable
    String getTitle();

    DrawableLiveData getIcon();

    void dispose();

    LiveData<AlertingConfirmationService.AlertMicroPhoneState> getMicrophoneStateLiveData();

    /**
     * Start to display a confirmation request to the user
     */
    void startConfirmation();
}
