/*
 * Runs the phone-number step of the onboarding state machine. It launches the phone-number
 * activity for a result and, when any result returns, fires the ASK_PHONE_NUMBER_ENDED exit
 * whatever the result code or intent.
 */
package com.fenlerix.android.mobile.app.onboarding.state;

import app.activityrequest.RequestDispatcher;
import asset.copy.Command;
import com.fenlerix.android.mobile.app.onboarding.MobileOnboardingOrchestrator;
import com.fenlerix.android.mobile.phoneRegistration.AskPhoneNumberActivity;
import com.fenlerix.coyote.onboarding.FiniteStateMachine;
import com.fenlerix.coyote.onboarding.OnboardingExitPoint;
import com.fenlerix.coyote.onboarding.TriggerReceiver;

public final class AskPhoneNumberState implements Command {
    private TriggerReceiver<OnboardingExitPoint> stateMachine;
    private RequestDispatcher dispatcher;

    public AskPhoneNumberState(TriggerReceiver<OnboardingExitPoint> stateMachine, RequestDispatcher dispatcher) {
        this.stateMachine = stateMachine;
        this.dispatcher = dispatcher;
    }

    @Override
    public final void execute() {
        // The machine only moves on when onAskPhoneNumberEnded runs.
        this.dispatcher.startActivityClassForResult(AskPhoneNumberActivity.class, (resultCode, intent) -> onAskPhoneNumberEnded(this));
    }

    /**
     * Casts the stored receiver to FiniteStateMachine, so the receiver given to the constructor
     * must be one.
     */
    public static void onAskPhoneNumberEnded(AskPhoneNumberState state) {
        ((FiniteStateMachine) state.stateMachine).trigger(MobileOnboardingOrchestrator.MobileOnboardingOrchestratorExitState.ASK_PHONE_NUMBER_ENDED);
    }
}
