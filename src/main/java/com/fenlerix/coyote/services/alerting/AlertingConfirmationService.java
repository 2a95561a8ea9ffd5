package com.fenlerix.coyote.services.alerting;

import alert2.AlertTypeProvider;

/**
 * Describes the interface of a service used to manage the workflow allowing user to answer to an alert.
 */
public interface AlertingConfirmationService {

    /**
     * Receives each step of the confirmation workflow for an alert provider.
     */
    interface AlertConfirmationListener2 {
        void onConfirmationRequested(AlertTypeProvider alertTypeProvider);
        void onConfirmationCancelled(AlertTypeProvider alertTypeProvider, AlertConfirmationCancelReason reason);
        void onConfirmationAnswered(AlertTypeProvider alertTypeProvider, AlertConfirmationAnswer answer, AlertConfirmationType confirmationType);
    }

    /**
     * No method of this interface takes or returns these states.
     */
    enum AlertMicroPhoneState {
        STARTED,
        LISTENING,
        CONFIRMED
    }

    /**
     * Why a pending confirmation ended without an answer; passed to onConfirmationCancelled.
     */
    enum AlertConfirmationCancelReason {
        ANSWER_TIMEOUT,
        OBSOLETE_DISPLAY
    }

    /**
     * Passed to answerConfirmation and onConfirmationAnswered, together with the
     * AlertConfirmationType the answer came through.
     */
    enum AlertConfirmationAnswer {
        OBSOLETE,
        UNKNOWN,
        CONFIRMED,
        INTERRUPTED
    }

    enum AlertConfirmationType {
        UNKNOWN,
        TACTILE,
        VOICE
    }
    /**
     * Adds a listener that will be notified of alerting confirmation workflow.
     */
    void addListener(AlertConfirmationListener2 listener);
    /**
     * Request publication of an alert confirmation workflow for an {@link AlertTypeProvider}.
     */
    void requestConfirmation(AlertTypeProvider alertTypeProvider);
    /**
     * Cancel publication of an alert confirmation workflow for an {@link AlertTypeProvider}
     */
    void cancelConfirmation(AlertTypeProvider alertTypeProvider);
    /**
     * Trigger manual answer to the alert.
     */
    void answerConfirmation(AlertTypeProvider alertTypeProvider, AlertConfirmationAnswer answer, AlertConfirmationType confirmationType);
    /**
     * Removes a listener previously added with {@link #addListener(AlertConfirmationListener2)}
     */
    void removeListener(AlertConfirmationListener2 listener);
}
