/*
 * Starts a bonus renewal check through the state machine and routes its outcome to the dialog
 * view. onRenewalFinished registers this object as a state listener, flags the partner check in
 * operator settings, stops valriLin and fires the partner-check event. On reaching PARTNER_STATE,
 * onStateChanged starts a BonusPartnerRequestImpl whose result comes back here through
 * BonusPartnerListener. Only activation success and activation error unregister the listener.
 */
package com.fenlerix.android.mobile.viewmodels.myaccount;

import androidx.annotation.NonNull;

import com.fenlerix.android.app.ValriLin;
import com.fenlerix.android.jump.activity.JumpActivityHandler;
import com.fenlerix.android.mobile.services.operator.OperatorService;
import com.fenlerix.android.mobile.services.partner.OperatorSettings;
import com.fenlerix.android.mobile.viewmodels.operators.BonusPartnerListener;
import com.fenlerix.android.mobile.viewmodels.operators.BonusPartnerRequest;
import com.fenlerix.android.mobile.viewmodels.operators.BonusPartnerRequestImpl;
import com.fenlerix.coyote.services.stateMachine.CoyoteEvent;
import com.fenlerix.coyote.services.stateMachine.CoyoteHLStateId;
import com.fenlerix.library.common.model.profile.UnlockProfileModel;

import app.bonus.BonusDialogView;
import device.sim.DualSimService;
import tracking.TrackingService;
import statemachine2.HighLevelState;
import statemachine2.StateChangeListener;
import statemachine2.StateMachine;
import log.LogDelegate;

public final class MyAccountBonusViewModel implements BonusRenewalCallback, StateChangeListener, BonusPartnerListener.BonusPartnerCallback {

    private final ValriLin valriLin;
    private final BonusDialogView viewCallback;
    private DualSimService bonusChecker;
    private UnlockProfileModel unlockProfile;
    private OperatorService operatorService;
    private JumpActivityHandler activityHandler;
    private final TrackingService analyticsTracker;

    private StateMachine stateMachine;
    private OperatorSettings operatorSettings;

    public MyAccountBonusViewModel(@NonNull ValriLin valriLin,
                            @NonNull OperatorService operatorService,
                            @NonNull StateMachine stateMachine,
                            @NonNull OperatorSettings operatorSettings,
                            @NonNull BonusDialogView viewCallback,
                            @NonNull JumpActivityHandler activityHandler,
                            @NonNull DualSimService bonusChecker,
                            @NonNull UnlockProfileModel unlockProfile,
                            @NonNull TrackingService analyticsTracker) {
        this.valriLin = valriLin;
        this.stateMachine = stateMachine;
        this.operatorSettings = operatorSettings;
        this.operatorService = operatorService;
        this.viewCallback = viewCallback;
        this.activityHandler = activityHandler;
        this.bonusChecker = bonusChecker;
        this.unlockProfile = unlockProfile;
        this.analyticsTracker = analyticsTracker;
    }

    /**
     * Used as the welcome dialog's dismiss action: it resets profiles through valriLin, then
     * closes the activity through the handler.
     */
    public static void resetAndClose(MyAccountBonusViewModel viewModel) {
        viewModel.valriLin.resetProfiles();
        viewModel.activityHandler.close();
    }

    @Override
    public final void onActivationSucceeded() {
        LogDelegate.INSTANCE.warn("onBonusActivationSucceeded");
        // Auto-sign succeeded
        // Unsubscribe from StateMachine
        stateMachine.removeListener(this);
        viewCallback.showWelcome(false, () -> resetAndClose(this));
    }

    @Override
    public final void onRenewalSkipped() {
        // Do nothing
    }

    @Override
    public final void onBonusActivationError(BonusPartnerRequest.BonusStatusResultError error, boolean isOrange) {
        // Unregistering first stops a later PARTNER_STATE transition from starting another request
        // after an error has been reported.
        stateMachine.removeListener(this);
        viewCallback.showBonusErrorSilently(error, isOrange);
    }

    @Override
    public final void onRenewalFinished() {
        // Registration must come before onEvent, so that onStateChanged sees any transition the
        // event triggers.
        stateMachine.addListener(this);
        operatorSettings.setPartnerCheckRequested(true);
        valriLin.stop();
        stateMachine.onEvent(CoyoteEvent.EVENT_CHECK_PARTNER_STATE);
    }

    /**
     * No-op: a status error neither unregisters from the state machine nor shows anything.
     */
    @Override
    public final void onBonusStatusError(BonusPartnerRequest.BonusStatusResultError error) {

    }

    /**
     * No-op. BonusPartnerListener calls this from its onStarted, which fires when the request
     * begins, not on an actual cancellation.
     */
    @Override
    public final void onCancelled() {

    }

    public final boolean isOperatorRenewable() {
        // True only for an Orange operator whose unlock profile is B2B-renewable. For example, a
        // B2B-renewable profile on a non-Orange operator gives false.
        boolean b2BRenewable = unlockProfile.isB2BRenewable();
        return operatorService.isOrange() && b2BRenewable;
    }

    @Override
    public final boolean isBonusRenewable() {
        // All three must hold: a B2B-renewable profile, dual-SIM support and no operator yet.
        // Having any operator makes this false whatever the other two say.
        return unlockProfile.isB2BRenewable() && bonusChecker.isDualSimSupported() && !operatorService.hasOperator();
    }

    @Override
    public final void onStateChanged(HighLevelState oldState, HighLevelState newState) {
        // Once the partner state is reached, request the bonus status
        if (newState.getId() == CoyoteHLStateId.PARTNER_STATE) {
            // Each PARTNER_STATE transition seen while registered builds a fresh request and
            // listener, with this object as the BonusPartnerCallback that receives the outcome.
            new BonusPartnerRequestImpl(stateMachine, viewCallback)
                    .start(new BonusPartnerListener(this, operatorService, analyticsTracker));
        }
    }
}
