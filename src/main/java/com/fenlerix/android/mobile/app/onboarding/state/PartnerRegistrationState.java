/*
 * Runs the partner-offer step of the onboarding machine. It launches the offer activity, then
 * reads an ordinal from the returned intent and maps it to one of three exits. A missing result,
 * or any other result value, fires nothing, so the machine stays where it is.
 */
package com.fenlerix.android.mobile.app.onboarding.state;

import android.content.Intent;

import app.activityrequest.RequestDispatcher;
import asset.copy.Command;
import com.fenlerix.android.mobile.activity.login.OrangeSelectionOfferActivity;
import com.fenlerix.android.mobile.app.onboarding.MobileOnboardingOrchestrator;
import com.fenlerix.coyote.onboarding.FiniteStateMachine;
import com.fenlerix.coyote.onboarding.OnboardingExitPoint;
import com.fenlerix.coyote.onboarding.TriggerReceiver;

public final class PartnerRegistrationState implements Command {
    private TriggerReceiver<OnboardingExitPoint> stateMachine;
    private RequestDispatcher dispatcher;

    public PartnerRegistrationState(TriggerReceiver<OnboardingExitPoint> stateMachine, RequestDispatcher dispatcher) {
        this.stateMachine = stateMachine;
        this.dispatcher = dispatcher;
    }

    @Override
    public final void execute() {
        this.dispatcher.startActivityClassForResult(OrangeSelectionOfferActivity.class, (resultCode, intent) -> onOrangeLoginResult(this, intent));
    }

    /**
     * Also reached through ActivityResultRouter with kind 0. Only the intent matters here; the
     * result code is ignored.
     */
    public static void onOrangeLoginResult(PartnerRegistrationState state, Intent intent) {
        OrangeSelectionOfferActivity.OrangeSelectionOfferActivityResult orangeLoginResult;
        int i = OrangeSelectionOfferActivity.RESULT_UNSET;
        // The default of -1 marks a missing extra. A null intent is treated the same way.
        int intExtra = intent != null ? intent.getIntExtra("OrangeLoginResult", -1) : -1;
        // The extra is read as an ordinal: for example, 0 picks the first declared result
        // constant. A value at or beyond the number of constants would throw on the array index.
        if (intExtra >= 0) {
            orangeLoginResult = OrangeSelectionOfferActivity.OrangeSelectionOfferActivityResult.values()[intExtra];
        } else {
            orangeLoginResult = null;
        }
        // No result extra: nothing to trigger.
        if (orangeLoginResult == null) {
            return;
        }
        // Each of the three handled results fires its own exit. Any other constant falls to
        // default and returns without triggering, like a missing extra.
        switch (orangeLoginResult) {
            case START_CONNECTION:
                ((FiniteStateMachine) state.stateMachine).trigger(MobileOnboardingOrchestrator.MobileOnboardingOrchestratorExitState.PARTNER_REGISTER_START_CONNECTION);
                return;
            case START_REGISTRATION:
                ((FiniteStateMachine) state.stateMachine).trigger(MobileOnboardingOrchestrator.MobileOnboardingOrchestratorExitState.PARTNER_REGISTER_START_REGISTRATION_B2B);
                return;
            case AUTO_LOGIN_SUCCEEDED:
                ((FiniteStateMachine) state.stateMachine).trigger(MobileOnboardingOrchestrator.MobileOnboardingOrchestratorExitState.PARTNER_REGISTER_AUTO_LOGIN_SUCCES);
                return;
            default:
                return;
        }
    }
}
