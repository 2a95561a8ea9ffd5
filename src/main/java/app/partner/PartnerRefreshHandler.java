/*
 * Handles refresh requests and partner bonus checks. A refresh always stops the service first.
 * Partner accounts that have not been checked get a single CHECK_PARTNER result; every other
 * refresh is passed to the wrapped RefreshService. When the main activity is ready, a WifiHost is
 * created with a callback that starts a bonus request. That request reports errors back here,
 * where the handler shows a dialog whose action asks the current sign-in state to sign out, and
 * marks the unlock as expired.
 */
package app.partner;

import android.app.Activity;

import app.activity.ActivityHost;
import app.bonus.BonusDialogView;
import tracking.TrackingService;
import app.util2.ActivityLifecycleHandler;
import app.wifi.WifiHost;

import com.fenlerix.android.app.ValriLin;
import com.fenlerix.android.app.MainActivity;
import com.fenlerix.android.jump.service.UnlockExpiryListener;
import com.fenlerix.android.mobile.app.stateMachine.PartnerAutoSignInState;
import com.fenlerix.android.mobile.services.operator.OperatorService;
import com.fenlerix.android.mobile.services.partner.OperatorSettings;
import com.fenlerix.android.mobile.viewmodels.operators.BonusPartnerListener;
import com.fenlerix.android.mobile.viewmodels.operators.BonusPartnerRequest;
import com.fenlerix.android.mobile.viewmodels.operators.BonusPartnerRequestImpl;
import com.fenlerix.coyote.services.refresh.RefreshService;
import com.fenlerix.coyote.services.stateMachine.states.RefreshState;

import java.util.Objects;

import log.LogDelegate;

import statemachine2.StateMachine;

/**
 * The three empty callbacks at the end of the bonus listener interface are accepted and ignored
 * here.
 */
public final class PartnerRefreshHandler extends ActivityLifecycleHandler implements RefreshService, BonusPartnerListener.BonusPartnerCallback, ActivityHost.ActivityReadyListener {
    private final OperatorService operatorService;
    private final BonusDialogView bonusReporter;
    private final UnlockExpiryListener serviceController;
    private final RefreshService delegateRefresh;
    private final TrackingService partnerTracker;
    private final ValriLin.Provider valriLinHolder;
    /**
     * Also passed to each bonus request. Its current state is cast to PartnerAutoSignInState when
     * bonus errors arrive.
     */
    private StateMachine stateMachine;
    private final OperatorSettings operatorSettings;

    public PartnerRefreshHandler(final ValriLin.Provider valriLinHolder, final OperatorSettings operatorSettings, final StateMachine stateMachine, final ActivityHost host, final BonusDialogView bonusReporter, final OperatorService operatorService, final UnlockExpiryListener serviceController, final RefreshService delegateRefresh, final TrackingService partnerTracker) {
        this.valriLinHolder = valriLinHolder;
        this.operatorSettings = operatorSettings;
        this.stateMachine = stateMachine;
        this.bonusReporter = bonusReporter;
        this.operatorService = operatorService;
        this.serviceController = serviceController;
        this.delegateRefresh = delegateRefresh;
        this.partnerTracker = partnerTracker;
        host.registerListener(this, true);
    }

    @Override
    public final void refresh(final RefreshService.RefreshServiceListener refreshServiceListener) {
        // Stops the service on both branches, before the partner decision.
        this.valriLinHolder.getService().stop();
        LogDelegate.INSTANCE.warn("stop coyote service");
        // The partner check is reported only once, then the regular refresh takes over
        if (this.operatorSettings.isPartner() && !this.operatorSettings.isPartnerChecked()) {
            LogDelegate.INSTANCE.warn("Notifies listener with check partner");
            // Marked before the result is reported, so a refresh that starts while the result is
            // handled takes the regular branch.
            this.operatorSettings.setPartnerChecked(true);
            ((RefreshState) refreshServiceListener).onRefreshResult(RefreshService.RefreshResult.CHECK_PARTNER);
        } else {
            LogDelegate.INSTANCE.warn("Refresh WS poll");
            this.delegateRefresh.refresh(refreshServiceListener);
        }
    }

    @Override
    public final void onBonusStatusError(final BonusPartnerRequest.BonusStatusResultError bonusStatusResultError) {
        // Assumes the state machine is in the partner sign-in state. A null state fails in
        // requireNonNull before any dialog is shown, and any other state type fails in the cast.
        final PartnerAutoSignInState partnerAutoSignInState = (PartnerAutoSignInState) this.stateMachine.getState();
        final BonusDialogView bonusReporter = this.bonusReporter;
        Objects.requireNonNull(partnerAutoSignInState);
        // The dialog's action is the sign-out request of the state captured here, not of whatever
        // state is current when the action runs.
        bonusReporter.showBonusError(bonusStatusResultError, () -> partnerAutoSignInState.requestSignOut());
        this.serviceController.markUnlockExpired();
    }

    @Override
    public final void onBonusActivationError(final BonusPartnerRequest.BonusStatusResultError bonusStatusResultError, final boolean b) {
        final PartnerAutoSignInState partnerAutoSignInState = (PartnerAutoSignInState) this.stateMachine.getState();
        final BonusDialogView bonusReporter = this.bonusReporter;
        Objects.requireNonNull(partnerAutoSignInState);
        // Same flow as onBonusStatusError, but b is passed to the dialog that offers a renewal.
        bonusReporter.showBonusErrorWithOffer(bonusStatusResultError, b, () -> partnerAutoSignInState.requestSignOut());
        this.serviceController.markUnlockExpired();
    }

    @Override
    public final void onRenewalSkipped() {
    }

    @Override
    public final void onCancelled() {
    }

    @Override
    public final void onActivationSucceeded() {
    }

    /**
     * Each call builds a new request. Because this handler is passed as the callback, its error
     * results come back to onBonusStatusError and onBonusActivationError.
     */
    private static void checkPartnerBonus(final PartnerRefreshHandler partnerRefreshHandler) {
        LogDelegate.INSTANCE.warn("Check partner bonus and status");
        new BonusPartnerRequestImpl(partnerRefreshHandler.stateMachine, partnerRefreshHandler.bonusReporter).start(new BonusPartnerListener(partnerRefreshHandler, partnerRefreshHandler.operatorService, partnerRefreshHandler.partnerTracker));
    }

    @Override
    public final void onActivityReady(final Activity activity) {
        // Only the main activity triggers the bonus check. The WifiHost receives the state machine
        // and a callback that runs checkPartnerBonus.
        if (activity instanceof MainActivity) {
            new WifiHost(this.stateMachine, () -> checkPartnerBonus(this));
        }
    }
}
