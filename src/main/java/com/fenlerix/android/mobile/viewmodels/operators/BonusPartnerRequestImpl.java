/*
 * Runs the partner auto sign-in held by the state machine's current state and reports the result
 * to a BonusStatusListener. start stores the listener, wraps the state in a
 * PartnerAutoSignInListener that calls back here, signals onStarted and then starts the state. The
 * sign-in callbacks unregister that wrapper, report cancelled on success or a mapped error on
 * failure, and drop the request.
 */
package com.fenlerix.android.mobile.viewmodels.operators;

import app.bonus.BonusDialogView;

import com.fenlerix.android.mobile.app.stateMachine.PartnerAutoSignInState;

import java.util.HashMap;

import statemachine2.StateMachine;
import signin.PartnerAutoSignInCallbacks;
import signin.PartnerAutoSignInListener;

public final class BonusPartnerRequestImpl implements BonusPartnerRequest, PartnerAutoSignInCallbacks {

    private final BonusDialogView bonusRepository;
    private BonusPartnerRequest.BonusStatusListener listener;
    /**
     * Static lookup shared by all instances from sign-in result to reported error, filled once
     * below. Results not listed fall back to BONUS_FAILED in onSignInFinishedWithError.
     */
    private static HashMap<PartnerAutoSignInState.BonusStatusResult, BonusPartnerRequest.BonusStatusResultError> statusToErrorMap = new HashMap<>();

    static {
        statusToErrorMap.put(PartnerAutoSignInState.BonusStatusResult.STATUS_ERROR, BonusPartnerRequest.BonusStatusResultError.BONUS_FAILED);
        statusToErrorMap.put(PartnerAutoSignInState.BonusStatusResult.STATUS_KO, BonusPartnerRequest.BonusStatusResultError.BONUS_FAILED);
        statusToErrorMap.put(PartnerAutoSignInState.BonusStatusResult.BONUS_ERROR, BonusPartnerRequest.BonusStatusResultError.BONUS_FAILED);
        statusToErrorMap.put(PartnerAutoSignInState.BonusStatusResult.BONUS_KO, BonusPartnerRequest.BonusStatusResultError.BONUS_FAILED);
        statusToErrorMap.put(PartnerAutoSignInState.BonusStatusResult.STATUS_NOT_CLIENT, BonusPartnerRequest.BonusStatusResultError.BONUS_NOT_ACTIVATED);
        statusToErrorMap.put(PartnerAutoSignInState.BonusStatusResult.STATUS_NO_BONUS, BonusPartnerRequest.BonusStatusResultError.BONUS_NOT_ACTIVATED);
        statusToErrorMap.put(PartnerAutoSignInState.BonusStatusResult.STATUS_BONUS_NOT_ACTIVATED, BonusPartnerRequest.BonusStatusResultError.BONUS_NOT_ACTIVATED);
    }

    private PartnerAutoSignInListener currentRequest;
    private final StateMachine stateMachine;

    public BonusPartnerRequestImpl(StateMachine stateMachine, BonusDialogView callback) {
        this.stateMachine = stateMachine;
        this.bonusRepository = callback;
    }

    @Override
    public final void onSignInFinishedWithError() {
        // Unregister the requester
        if (currentRequest != null) {
            currentRequest.unregister();
        }

        // Manage bonus error
        BonusPartnerRequest.BonusStatusListener currentListener = listener;
        // The result is read after unregistering. STATUS_NO_BONUS maps to BONUS_NOT_ACTIVATED and
        // STATUS_KO to BONUS_FAILED, while a null or unlisted result gives BONUS_FAILED.
        PartnerAutoSignInState.BonusStatusResult result = currentRequest.getBonusStatusResult();
        BonusStatusResultError error = BonusStatusResultError.BONUS_FAILED;
        if (result == null) {
            error = BonusStatusResultError.BONUS_FAILED;
        } else {
            BonusStatusResultError mappedError = statusToErrorMap.get(result);
            if (mappedError == null) {
                mappedError = BonusStatusResultError.BONUS_FAILED;
            }
            error = mappedError;
        }
        currentListener.onError(error);

        // Clear the current request
        currentRequest = null;
    }

    @Override
    public final void start(BonusStatusListener bonusStatusListener) {

        this.listener = bonusStatusListener;

        // Precondition: the current state must be a PartnerAutoSignInState, or this cast throws
        // ClassCastException before any listener call.
        PartnerAutoSignInState currentState = (PartnerAutoSignInState) stateMachine.getState();

        currentRequest = new PartnerAutoSignInListener(bonusRepository, this, currentState);

        // onStarted is delivered before the state starts, so it comes before any callback that
        // start triggers synchronously.
        listener.onStarted();

        // Make the request
        currentState.start();
    }

    @Override
    public final void onBonusActivated() {
    }

    @Override
    public final void onSignInFinished() {
        // Release current request
        if (currentRequest != null) {
            currentRequest.unregister();
        }

        // Normal completion is reported as onCancelled, which BonusPartnerListener treats as
        // success.
        listener.onCancelled();
        currentRequest = null;
    }
}
