/*
 * Wraps another RefreshService. Each refresh first stops ValriLin, then either reports
 * CHECK_PARTNER once for a partner whose check flag is not yet set, or delegates to the wrapped
 * service. When onActivityChanged receives a MainActivity, it creates a
 * WaitForPartnerAutoSignInState whose callback runs a partner bonus request, and the outcome
 * returns through the listener callbacks below. Both failure callbacks show a popup tied to the
 * current partner state, then force expiration.
 */
package com.fenlerix.android.mobile.services.refresh;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.fenlerix.android.app.ValriLin;
import com.fenlerix.android.jump.service.ForceExpirationConfigurator;
import com.fenlerix.android.mobile.app.partner.PartnerPopupDisplayer;
import com.fenlerix.android.mobile.app.stateMachine.PartnerAutoSignInState;
import com.fenlerix.android.mobile.services.operator.OperatorService;
import com.fenlerix.android.mobile.services.partner.OperatorSettings;
import com.fenlerix.android.mobile.viewmodels.operators.BonusPartnerRequest;
import com.fenlerix.android.mobile.viewmodels.operators.DefaultBonusPartnerRequestHandler;
import com.fenlerix.android.mobile.viewmodels.operators.PartnerStateBonusRequest;
import com.fenlerix.android.mobile.viewmodels.operators.WaitForPartnerAutoSignInState;
import com.fenlerix.android.n3.app.MainActivity;
import com.fenlerix.androidCommons.services.AndroidApplicationLifecycleService;
import com.fenlerix.androidCommons.utils.SingleActivityTypeLifecycleAdapter;
import com.fenlerix.coyote.services.refresh.RefreshService;
import com.fenlerix.coyote.services.stateMachine.CoyoteStateMachine;
import com.fenlerix.coyote.services.tracking.TrackingService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import partnerstateactions.AlertEventAlertType;

public class MobileRefreshService extends SingleActivityTypeLifecycleAdapter implements RefreshService, DefaultBonusPartnerRequestHandler.BonusPartnerResponseHandlerListener, AndroidApplicationLifecycleService.AndroidApplicationLifecycleServiceListener {

    /**
     * Delegate that refresh uses whenever the partner check branch is not taken.
     */
    private final RefreshService refreshService;
    private final ForceExpirationConfigurator forceExpirationConfigurator;
    private final Logger logger = LoggerFactory.getLogger("MobileRefreshService");
    private CoyoteStateMachine stateMachine;
    private final PartnerPopupDisplayer partnerPopupDisplayer;
    private final OperatorService operatorService;
    private final ValriLin.ValriLinAccessor serviceAccessor;
    private final OperatorSettings operatorSettings;
    private final TrackingService trackingService;

    public MobileRefreshService(ValriLin.ValriLinAccessor serviceAccessor, final OperatorSettings operatorSettings, CoyoteStateMachine stateMachine, AndroidApplicationLifecycleService androidApplicationLifecycleService, PartnerPopupDisplayer partnerPopupDisplayer, OperatorService operatorService, ForceExpirationConfigurator forceExpirationConfigurator, RefreshService refreshService, TrackingService trackingService) {
        this.serviceAccessor = serviceAccessor;
        this.operatorSettings = operatorSettings;
        this.stateMachine = stateMachine;
        this.partnerPopupDisplayer = partnerPopupDisplayer;
        this.operatorService = operatorService;
        this.forceExpirationConfigurator = forceExpirationConfigurator;
        this.refreshService = refreshService;
        this.trackingService = trackingService;
        // Registers itself at construction, so no separate start call is needed before lifecycle
        // events reach it.
        androidApplicationLifecycleService.addListenerWithDelivery(this, true);
    }

    @Override
    public void refresh(RefreshServiceListener responseListener) {

        ValriLin valriLin = serviceAccessor.getValriLin();
        // Stopped on every refresh, before either branch, so the CHECK_PARTNER path also leaves it
        // stopped.
        valriLin.stop();
        logger.debug("stop coyote service");

        if(operatorSettings.isPartner() && !operatorSettings.isPartnerChecked()){
            logger.debug("Notifies listener with check partner");
            // The flag is set before the listener is notified. With isPartner true and the flag
            // false, the first refresh returns CHECK_PARTNER and sets the flag, and the next
            // refresh goes to the wrapped service unless something resets the flag.
            operatorSettings.setPartnerChecked(true);
            responseListener.onRefreshResult(RefreshResult.CHECK_PARTNER);
        }else {
            logger.debug("Refresh WS poll");
            refreshService.refresh(responseListener);
        }
    }

    @Override
    public void onActivityChanged(@Nullable Activity activity) {
        // Any other activity, including null, triggers nothing; each change to a MainActivity
        // creates a new wait.
        if (activity instanceof MainActivity) {
            new WaitForPartnerAutoSignInState(stateMachine, partnerState -> checkPartnerBonus(partnerState));
        }
    }

    private void checkPartnerBonus(PartnerAutoSignInState state) {
        logger.debug("Check partner bonus and status");
        // This service is passed into the handler as its listener, so the outcome comes back
        // through the callbacks below.
        new PartnerStateBonusRequest(stateMachine, partnerPopupDisplayer).execute(new DefaultBonusPartnerRequestHandler(this, operatorService, trackingService));
    }

    /**
     * Start, activation success and other-operator success need no action here; only the two
     * failure callbacks act.
     */
    @Override
    public void onRequestStarted() {
    }

    @Override
    public void onBonusActivationSucceeded() {
        /* do nothing */
    }

    @Override
    public void onOtherOperatorSucceeded() {
        /* do nothing */
    }

    @Override
    public void onOtherOperatorFailed(BonusPartnerRequest.BonusStatusResultError bonusStatusResultError) {
        // Assumes the state machine is still in PartnerAutoSignInState when the failure arrives;
        // any other state throws ClassCastException here, before the popup or the expiration.
        PartnerAutoSignInState partnerState = (PartnerAutoSignInState) stateMachine.getCurrentState();
        partnerPopupDisplayer.showBonusActivationResult(bonusStatusResultError, new AlertEventAlertType(partnerState, 0));
        forceExpirationConfigurator.forceExpiration();
    }

    @Override
    public void onPartnerOperatorFailed(BonusPartnerRequest.BonusStatusResultError error, boolean showAbandonButton) {
        PartnerAutoSignInState partnerState = (PartnerAutoSignInState) stateMachine.getCurrentState();
        // Unlike onOtherOperatorFailed, this calls showBonusStatus and passes showAbandonButton
        // through; expiration is then forced the same way.
        partnerPopupDisplayer.showBonusStatus(error, showAbandonButton, new AlertEventAlertType(partnerState, 1));
        forceExpirationConfigurator.forceExpiration();
    }
}
