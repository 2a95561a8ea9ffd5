/*
 * Runs one partner auto sign-in against the state machine's current state and reports its result
 * as a BonusPartnerRequest. start() creates a PartnerAutoSignInController with this object as its
 * supervisor. The controller then calls back onBonusActivated or onSignInFailed, which unregister
 * the controller, report to the stored response handler and drop the controller. Failures carry a
 * bonus status that is reduced to one of two error kinds.
 */
package com.fenlerix.android.mobile.viewmodels.operators;

import com.fenlerix.android.mobile.app.partner.PartnerPopupDisplayer;
import com.fenlerix.android.mobile.app.stateMachine.PartnerAutoSignInState;
import com.fenlerix.android.mobile.controllers.PartnerAutoSignIn.PartnerAutoSignInController;
import com.fenlerix.android.mobile.controllers.PartnerAutoSignIn.PartnerAutoSignInSupervisorAdapter;
import com.fenlerix.coyote.services.stateMachine.CoyoteStateMachine;

import java.util.HashMap;
import java.util.Map;

public class PartnerStateBonusRequest extends PartnerAutoSignInSupervisorAdapter implements BonusPartnerRequest {

    private final CoyoteStateMachine stateMachine;
    private final PartnerPopupDisplayer partnerPopupDisplayer;

    /**
     * Shared by all instances and filled once when the class loads; seven statuses map to two
     * errors, for example STATUS_NO_BONUS gives BONUS_NOT_ACTIVATED and BONUS_KO gives
     * BONUS_FAILED.
     */
    private static Map<PartnerAutoSignInState.BonusStatusResult, BonusStatusResultError> resultErrorMap = new HashMap<>();

    static {
        resultErrorMap.put(PartnerAutoSignInState.BonusStatusResult.STATUS_ERROR, BonusStatusResultError.BONUS_FAILED);
        resultErrorMap.put(PartnerAutoSignInState.BonusStatusResult.STATUS_KO, BonusStatusResultError.BONUS_FAILED);
        resultErrorMap.put(PartnerAutoSignInState.BonusStatusResult.BONUS_ERROR, BonusStatusResultError.BONUS_FAILED);
        resultErrorMap.put(PartnerAutoSignInState.BonusStatusResult.BONUS_KO, BonusStatusResultError.BONUS_FAILED);
        resultErrorMap.put(PartnerAutoSignInState.BonusStatusResult.STATUS_NOT_CLIENT, BonusStatusResultError.BONUS_NOT_ACTIVATED);
        resultErrorMap.put(PartnerAutoSignInState.BonusStatusResult.STATUS_NO_BONUS, BonusStatusResultError.BONUS_NOT_ACTIVATED);
        resultErrorMap.put(PartnerAutoSignInState.BonusStatusResult.STATUS_BONUS_NOT_ACTIVATED, BonusStatusResultError.BONUS_NOT_ACTIVATED);
    }

    private PartnerAutoSignInController autoSignInController;
    /**
     * Set by start(); both supervisor callbacks call it, so they rely on start() having run first.
     */
    private BonusPartnerResponseHandler responseHandler;

    public PartnerStateBonusRequest(CoyoteStateMachine stateMachine, PartnerPopupDisplayer partnerPopupDisplayer) {
        this.stateMachine = stateMachine;
        this.partnerPopupDisplayer = partnerPopupDisplayer;
    }

    @Override
    public void onBonusActivated() {
        if (autoSignInController != null) {
            autoSignInController.unregister();
        }
        responseHandler.onSuccess();
        // Cleared after reporting so this request no longer references the finished controller.
        autoSignInController = null;
    }

    @Override
    public void onSignInFailed() {
        if (autoSignInController != null) {
            autoSignInController.unregister();
        }
        BonusStatusResultError errorType;
        // The status is read from the controller after it is unregistered; a null status and a
        // status absent from resultErrorMap both end as BONUS_FAILED.
        PartnerAutoSignInState.BonusStatusResult bonusStatus = autoSignInController.getBonusStatus();
        if (bonusStatus == null) {
            errorType = BonusStatusResultError.BONUS_FAILED;
        } else {
            errorType = resultErrorMap.get(bonusStatus);
            if (errorType == null) {
                errorType = BonusStatusResultError.BONUS_FAILED;
            }
        }
        responseHandler.onFailure(errorType);
        autoSignInController = null;
    }

    @Override
    public void start(BonusPartnerResponseHandler responseHandler) {
        this.responseHandler = responseHandler;
        // The cast requires the current state to be a PartnerAutoSignInState; any other state
        // throws ClassCastException here, after the handler is stored but before any handler
        // callback.
        PartnerAutoSignInState state = (PartnerAutoSignInState) stateMachine.getCurrentState();
        autoSignInController = new PartnerAutoSignInController(partnerPopupDisplayer, this, state);
        // Handler and controller are both in place before startAutoSignIn, so a result reported
        // during that call still reaches the handler, and onRequestStarted is sent before the
        // sign-in begins.
        this.responseHandler.onRequestStarted();
        state.startAutoSignIn();
    }
}
