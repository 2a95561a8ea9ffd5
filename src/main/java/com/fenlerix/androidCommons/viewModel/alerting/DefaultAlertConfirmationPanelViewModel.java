/*
 * Drives a confirmation panel. After startListening registers it with the display service, each
 * requested alert confirmation becomes a request view model with a 20-second timeout, an icon load
 * and a burst of binding notifications. The user's confirm, dismiss or obsolete choice is sent to
 * the confirmation service as a tactile answer for the current request. Cancel and answer events
 * clear the panel through showRequest. This happens at once, or, when an acknowledger is set, only
 * once the acknowledger calls back.
 */
package com.fenlerix.androidCommons.viewModel.alerting;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.Observable;

import com.fenlerix.androidCommons.livedata.DrawableLiveData;
import com.fenlerix.androidCommons.livedata.MutableDrawableLiveData;
import com.fenlerix.androidCommons.services.imagehandling.ImageLoadingFactory;
import com.fenlerix.androidCommons.services.imagehandling.ImageLoadingRequest;
import com.fenlerix.coyote.model.alerting.AlertConfirmationRequest;
import com.fenlerix.coyote.services.alerting.AlertConfirmationDisplayService;
import com.fenlerix.coyote.services.alerting.AlertingConfirmationService;
import com.fenlerix.coyoteInfrastructure.services.tasks.DelayedTaskService;
import com.fenlerix.utils.commons.Duration;

/**
 * Default implementation of {@link AlertConfirmationPanelViewModel} which holds a {@link AlertingConfirmationService}
 * ant its main display extension.
 */
public class DefaultAlertConfirmationPanelViewModel extends BaseObservable implements AlertConfirmationDisplayService.AlertConfirmationDisplayListener, AlertConfirmationPanelViewModel {

    // services
    private AlertingConfirmationService confirmationService;
    private AlertConfirmationDisplayService displayService;
    private DelayedTaskService delayedTaskService;
    private ImageLoadingFactory imageLoadingFactory;
    /**
     * Handed to every request view model built in onAlertConfirmationRequested, together with the
     * delayed task service.
     */
    private Duration timeout = Duration.ofSeconds(20L);
    // optional acknowledger to associate calls
    private AlertConfirmationAcknowledger acknowledger;
    /**
     * The latest icon load, cancelled before a new one replaces it and in dispose.
     */
    private ImageLoadingRequest iconRequest;
    /**
     * Set when an answer is handed to the acknowledger and cleared by its callback, so a repeated
     * callback is ignored until the next answer sets it again.
     */
    private boolean answerPending;

    /**
     * Current Alert confirmation which holds all request configuration and information.
     */
    private AlertConfirmationRequestViewModel requestViewModel;

    /**
     * Icon which will be displayed within the panel.
     */
    private MutableDrawableLiveData icon = new MutableDrawableLiveData();

    /**
     * Creates a new view model for confirmation panel. Note that this panel can listens to user choice
     * and handle them by itself.
     *
     * @param confirmationService The confirmation service that managed validation of requests.
     * @param displayService      The extended display service this panel listens to.
     * @param delayedTaskService  The task service used to time out requests.
     * @param imageLoadingFactory The factory used to load the request icon.
     */
    public DefaultAlertConfirmationPanelViewModel(AlertingConfirmationService confirmationService, AlertConfirmationDisplayService displayService, DelayedTaskService delayedTaskService, ImageLoadingFactory imageLoadingFactory) {
        // Only stores the services; requests reach this panel only after startListening is called.
        this.confirmationService = confirmationService;
        this.displayService = displayService;
        this.delayedTaskService = delayedTaskService;
        this.imageLoadingFactory = imageLoadingFactory;

    }

    /**
     * Clears the panel: the current request is stopped and dropped, so hasRequest turns false,
     * both binding ids are raised and the display service is started.
     */
    private void showRequest(AlertConfirmationRequest request) {
        disposeCurrentRequest();
        requestViewModel = null;
        notifyPropertyChanged(149);
        notifyPropertyChanged(136);
        displayService.start();
    }

    /**
     * Private method to handle answers for the given current alert confirmation request.
     *
     * @param answer User answer to the request, or valid answer (to sync answer).
     */
    private void sendAnswer(AlertingConfirmationService.AlertConfirmationAnswer answer) {
        // Without a current request the answer is dropped; the answer type is always TACTILE.
        if (requestViewModel != null) {
            confirmationService.answer(requestViewModel.getRequestId(), answer, AlertingConfirmationService.AlertConfirmationType.TACTILE);
        }
    }

    /**
     * Dispose the current request and it's listener.
     */
    private void disposeCurrentRequest() {
        // Stops the request view model but keeps the reference, so hasRequest and sendAnswer still
        // see it until showRequest sets it to null.
        if (requestViewModel != null) {
            requestViewModel.stop();
        }
    }

    @Override
    public void onAlertConfirmationRequested(AlertConfirmationRequest request) {
        disposeCurrentRequest();
        requestViewModel = new AlertConfirmationRequestViewModel(request, delayedTaskService, timeout);
        requestViewModel.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propId) {
                // Property id 137 raised by the request view model discards the request through
                // the confirmation service.
                if (propId == 137) {
                    discardRequest();
                }
            }
        });
        final String iconName = displayService.getIconName(requestViewModel.getRequest().getAlertType());
        // A load still running for the previous request is cancelled before a new one starts, so
        // iconRequest always holds the newest load.
        if (iconRequest != null) {
            iconRequest.cancel();
        }
        iconRequest = imageLoadingFactory.create(iconName);
        iconRequest.load(bitmap -> icon.p(bitmap));
        disposeCurrentRequest();
        if (requestViewModel != null) {
            requestViewModel.start();
        }
        // 136 and 149 are also raised by showRequest, so bindings refresh both when a request
        // appears and when it is cleared.
        notifyPropertyChanged(136);
        notifyPropertyChanged(149);
        notifyPropertyChanged(25);
        notifyPropertyChanged(698);
        notifyPropertyChanged(50);
    }

    public void startListening() {
        // Must be called for requests to reach this panel; the constructor does not register it.
        displayService.addListener(this, true);
    }

    public void discardRequest() {
        // Without a current request nothing is discarded; otherwise the confirmation service
        // discards it and its view model is stopped.
        if (requestViewModel == null) {
            return;
        }
        confirmationService.discard(requestViewModel.getRequestId());
        disposeCurrentRequest();
    }

    /* Implementation of AlertConfirmationPanelViewModel       */

    @Override
    public void onConfirm() {
        sendAnswer(AlertingConfirmationService.AlertConfirmationAnswer.CONFIRMED);
    }

    @Override
    public void onDismiss() {
        // A dismissal is sent as UNKNOWN.
        sendAnswer(AlertingConfirmationService.AlertConfirmationAnswer.UNKNOWN);
    }

    @Override
    @Bindable
    public boolean hasRequest() {
        return requestViewModel != null;
    }

    @Override
    public DrawableLiveData getIcon() {
        return icon;
    }

    @Override
    public String getQuestionLabel() {
        // With no request, -1 is passed as the alert type; getContentDescription does the same.
        return displayService.getQuestionLabel(
                requestViewModel == null ? -1 : requestViewModel.getRequest().getAlertType());
    }

    @Override
    public String getContentDescription() {
        return displayService.getContentDescription(
                requestViewModel == null ? -1 : requestViewModel.getRequest().getAlertType()
        );
    }

    @Override
    public void onObsolete() {
        sendAnswer(AlertingConfirmationService.AlertConfirmationAnswer.OBSOLETE);
    }

    @Override
    public void dispose() {
        // Stops the current request, then cancels the last icon load if one was ever started.
        disposeCurrentRequest();
        if (iconRequest == null) {
            return;
        }
        iconRequest.cancel();
    }

    @Override
    public void setAcknowledger(AlertConfirmationAcknowledger acknowledger) {
        this.acknowledger = acknowledger;
    }

    @Override
    public void onRequestCanceled(AlertConfirmationRequest request, AlertingConfirmationService.AlertConfirmationCancelReason reason) {
        // With an acknowledger, the current request stops now and the panel is cleared only when
        // the acknowledger calls back; without one it is cleared at once.
        if (this.acknowledger != null) {
            disposeCurrentRequest();
            DefaultAlertConfirmationPanelViewModel that = this;
            this.acknowledger.acknowledgeCancel(request, reason,
                    (newRequest) -> {
                        that.showRequest(newRequest);
                    });
        } else {
            showRequest(request);
        }
    }

    @Override
    public void onRequestAnswered(AlertConfirmationRequest request, AlertingConfirmationService.AlertConfirmationAnswer answer) {
        // Same split as onRequestCanceled, guarded by answerPending: if the acknowledger calls
        // back twice, the first call clears the panel and resets the flag, and the second does
        // nothing.
        if (this.acknowledger != null) {
            answerPending = true;
            disposeCurrentRequest();
            this.acknowledger.acknowledgeAnswer(request, answer, (newRequest) -> {
                if (answerPending) {
                    showRequest(newRequest);
                    answerPending = false;
                }
            });
        } else {
            showRequest(request);
        }
    }
}
