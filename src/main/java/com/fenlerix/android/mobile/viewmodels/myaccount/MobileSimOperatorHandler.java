/*
 * Drives the partner bonus check for the SIM operator and decides whether the current SIM and
 * profile allow use or renewal. reset() subscribes this handler to the state machine, flags a
 * partner check in operatorSettings, stops valriLin and sends EVENT_CHECK_PARTNER_STATE. When the
 * machine then enters PARTNER_STATE, onStateChanged starts a PartnerStateBonusRequest, whose
 * result comes back through the listener callbacks here. The success callback and the isOrange
 * failure callback unsubscribe and show a popup; on success, the popup's callback shuts valriLin
 * down and exits the app. isSimOperatorValid and canRenewB2b are plain checks over the profile,
 * dual-SIM and operator services.
 */
package com.fenlerix.android.mobile.viewmodels.myaccount;

import com.fenlerix.android.app.ValriLin;
import com.fenlerix.android.jump.activity.ActivityHelper;
import com.fenlerix.android.mobile.app.partner.PartnerPopupDisplayer;
import com.fenlerix.android.mobile.app.stateMachine.PartnerAutoSignInState;
import device.sim.DualSimService;
import com.fenlerix.android.mobile.services.operator.OperatorService;
import com.fenlerix.android.mobile.services.partner.OperatorSettings;
import com.fenlerix.android.mobile.viewmodels.operators.BonusPartnerRequest;
import com.fenlerix.android.mobile.viewmodels.operators.DefaultBonusPartnerRequestHandler;
import com.fenlerix.android.mobile.viewmodels.operators.PartnerStateBonusRequest;
import com.fenlerix.coyote.services.stateMachine.CoyoteEvent;
import com.fenlerix.coyote.services.stateMachine.CoyoteHLState;
import com.fenlerix.coyote.services.stateMachine.CoyoteHLStateId;
import com.fenlerix.coyote.services.stateMachine.CoyoteStateMachine;
import com.fenlerix.coyote.services.stateMachine.CoyoteStateMachineListener;
import com.fenlerix.coyote.services.tracking.TrackingService;
import com.fenlerix.library.common.model.profile.UnlockProfileModel;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Handles the SIM operator checks and the partner bonus activation flow.
 */
public class MobileSimOperatorHandler implements SimOperatorHandler, CoyoteStateMachineListener, DefaultBonusPartnerRequestHandler.BonusPartnerResponseHandlerListener {
    private UnlockProfileModel unlockProfileModel;
    private final PartnerPopupDisplayer partnerPopupDisplayer;
    /**
     * The logger is keyed on PartnerAutoSignInState, so this handler's debug output appears under
     * that class's name.
     */
    private Logger logger = LoggerFactory.getLogger(PartnerAutoSignInState.class);
    private final ValriLin valriLin;
    private CoyoteStateMachine stateMachine;
    private OperatorSettings operatorSettings;
    private ActivityHelper activityHelper;
    private DualSimService dualSimService;
    private OperatorService operatorService;
    private final TrackingService trackingService;

    public MobileSimOperatorHandler(final ValriLin valriLin,
                                    OperatorService operatorService,
                                    final CoyoteStateMachine stateMachine,
                                    OperatorSettings operatorSettings,
                                    PartnerPopupDisplayer partnerPopupDisplayer,
                                    ActivityHelper activityHelper,
                                    DualSimService dualSimService,
                                    UnlockProfileModel unlockProfileModel,
                                    TrackingService trackingService) {
        this.valriLin = valriLin;
        this.stateMachine = stateMachine;
        this.operatorSettings = operatorSettings;
        this.operatorService = operatorService;
        this.partnerPopupDisplayer = partnerPopupDisplayer;
        this.activityHelper = activityHelper;
        this.dualSimService = dualSimService;
        this.unlockProfileModel = unlockProfileModel;
        this.trackingService = trackingService;
    }

    /**
     * Stop ValriLin and exit the app.
     */
    public static void stopAndExit(MobileSimOperatorHandler simOperatorHandler) {
        simOperatorHandler.valriLin.shutdown();
        simOperatorHandler.activityHelper.exitApplication();
    }

    /**
     * Listen state machine's state update.
     * If PartnerState is reached, then start Partner authentication.
     */
    @Override
    public void onStateChanged(CoyoteHLState oldState, final CoyoteHLState newState) {
        // Only PARTNER_STATE starts a request, and each entry into it creates a fresh request and
        // handler while this listener is registered. PartnerStateBonusRequest.start casts the
        // current state to PartnerAutoSignInState, so that must be the machine's current state
        // when this runs.
        if (newState.getId() == CoyoteHLStateId.PARTNER_STATE) {
            new PartnerStateBonusRequest(stateMachine, partnerPopupDisplayer).start(new DefaultBonusPartnerRequestHandler(this, operatorService, trackingService));
        }
    }

    /**
     * On Bonus activation success.
     */
    @Override
    public void onBonusActivationSucceeded() {
        logger.debug("onBonusActivationSucceeded");
        // Unsubscribing before the popup means later entries into PARTNER_STATE no longer start
        // another bonus request.
        stateMachine.removeListener(this);
        partnerPopupDisplayer.showWelcomeOffer(false, () -> stopAndExit(this));
    }

    /**
     * On Bonus activation failed.
     */
    @Override
    public void onOrangeOperatorFailed(final BonusPartnerRequest.BonusStatusResultError bonusStatusResult, boolean isOperatorOrangeBe) {
        // As on success, the handler unsubscribes so no further request starts, then shows the
        // error kind mapped by PartnerStateBonusRequest together with the isOrangeBe flag; unlike
        // success, no exit follows.
        stateMachine.removeListener(this);
        partnerPopupDisplayer.showBonusStatusWithoutAction(bonusStatusResult, isOperatorOrangeBe);
    }

    /**
     * This callback and the two other-operator callbacks below do nothing, so in those outcomes
     * the handler stays subscribed to the state machine and no popup is shown.
     */
    @Override
    public void onRequestStarted() {

    }

    @Override
    public void onOtherOperatorFailed(BonusPartnerRequest.BonusStatusResultError bonusStatusResult) {
    }

    @Override
    public void onOtherOperatorSucceeded() {
    }

    /**
     * Listens to the state machine again, stops the ValriLin and triggers a partner state check.
     */
    @Override
    public void reset() {
        // The listener is added before the event is sent so that the resulting change into
        // PARTNER_STATE reaches onStateChanged and starts the bonus request.
        stateMachine.addListener(this);
        operatorSettings.setPartnerCheckRequested(true);
        valriLin.stop();
        stateMachine.sendEvent(CoyoteEvent.EVENT_CHECK_PARTNER_STATE);
    }

    /**
     * Check if user is allowed with this simcard:
     * - is B2B renewable,
     * - the sim card is supported
     * - the operator is not excluded
     */
    @Override
    public boolean isSimOperatorValid() {
        // True only when all three hold: the profile is B2B renewable, dual SIM is supported, and
        // operatorService reports no operator; evaluation stops at the first false, so for a
        // non-renewable profile the SIM and operator services are not queried.
        return unlockProfileModel.isB2BRenewable() && dualSimService.isDualSimSupported() && !operatorService.hasOperator();
    }

    /**
     * Check if user could renew with his current operator.
     * - is B2B renewable
     * - the current operator is Orange.
     */
    public boolean canRenewB2b() {
        // The profile is read first on every call; the result is true only for a B2B-renewable
        // profile on the operator for which isOrange() holds.
        final boolean isB2bRenewable = unlockProfileModel.isB2BRenewable();
        return operatorService.isOrange() && isB2bRenewable;
    }

}
