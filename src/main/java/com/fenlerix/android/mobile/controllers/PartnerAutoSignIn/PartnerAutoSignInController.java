/*
 * Relays each sub-state change of a partner auto sign-in state to a supervisor callback or, for
 * certain operators, to an error popup that carries an error code. The constructor registers the
 * controller as a listener on the state, and it keeps receiving changes until unregister is
 * called. Each change also caches the state's bonus status result, which getBonusStatus returns
 * afterwards.
 */
package com.fenlerix.android.mobile.controllers.PartnerAutoSignIn;

import com.fenlerix.android.R;
import com.fenlerix.android.mobile.app.partner.PartnerPopupDisplayer;
import com.fenlerix.android.mobile.app.stateMachine.PartnerAutoSignInState;
import com.fenlerix.android.mobile.services.operator.OperatorService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Listens to {@link PartnerAutoSignInState} changes and passes them on to the {@link com.fenlerix.android.mobile.controllers.PartnerAutoSignIn.PartnerAutoSignInSupervisor},
 * or displays an error popup.
 */
public class PartnerAutoSignInController implements PartnerAutoSignInState.AutoSignInListener {
    private static Logger logger = LoggerFactory.getLogger(PartnerAutoSignInController.class);

    private final PartnerAutoSignInSupervisor supervisor;
    private final PartnerAutoSignInState state;
    private final PartnerPopupDisplayer popupDisplayer;
    /**
     * Refreshed on every sub-state change before the branch runs; it stays null until the first
     * change arrives.
     */
    private PartnerAutoSignInState.BonusStatusResult bonusStatus;

    public PartnerAutoSignInController(PartnerPopupDisplayer partnerPopupDisplayer,
                                       final PartnerAutoSignInSupervisor supervisor,
                                       final PartnerAutoSignInState state) {
        this.state = state;
        this.popupDisplayer = partnerPopupDisplayer;
        this.supervisor = supervisor;

        // Registering here means no separate start call is needed; unregister is the matching
        // teardown.
        state.addListener(this);
    }

    @Override
    public void onSubStateChanged(PartnerAutoSignInState.PartnerAutoSignInSubState state, OperatorService.Operator operator, int errorCode) {
        logger.debug("onPartnerAutoSignInStateChanged to : "+state);

        // this.state is the field. The parameter named state shadows it and holds the new
        // sub-state.
        bonusStatus = this.state.getBonusStatusResult();
        // The branches are exclusive and are checked in order. Only a sub-state other than the
        // three handled by the supervisor can reach the error popup.
        if (state == PartnerAutoSignInState.PartnerAutoSignInSubState.FINISHED) {
            logger.debug("PartnerAutoSignIn Finished");
            supervisor.onSignInFinished();
        }
        else if (state == PartnerAutoSignInState.PartnerAutoSignInSubState.BONUS_ACTIVATION_SUCCEEDED) {
            supervisor.onBonusActivated();
        }
        else if (state == PartnerAutoSignInState.PartnerAutoSignInSubState.FINISHED_WITH_ERROR) {
            supervisor.onSignInFailed();
        }
        else if ((operator == OperatorService.Operator.ORANGE_BE || operator == OperatorService.Operator.ORANGE_LU) && errorCode > -1) {
            logger.debug("Display error : "+errorCode);
            int resourceId = R.string.login_technical_problem;
            if (state == PartnerAutoSignInState.PartnerAutoSignInSubState.CUSTOMER_TECHNICAL_PROBLEM) {
                resourceId = R.string.login_technical_problem_customer;
            }
            popupDisplayer.showErrorWithCode(resourceId, errorCode);
        }
    }

    public PartnerAutoSignInState.BonusStatusResult getBonusStatus() {
        return bonusStatus;
    }

    /**
     * Call this when the controller is done, so the state stops calling it and caching the bonus
     * status.
     */
    public void unregister() {
        state.removeListener(this);
    }
}
