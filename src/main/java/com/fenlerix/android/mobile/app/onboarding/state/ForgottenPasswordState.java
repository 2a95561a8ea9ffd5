/*
 * Runs the forgotten-password step of the onboarding machine. It launches the forgotten-password
 * activity and fires FORGOTTEN_PASSWORD_ENDED once any result returns.
 */
package com.fenlerix.android.mobile.app.onboarding.state;

import app.activityrequest.RequestDispatcher;
import asset.copy.Command;
import com.fenlerix.android.mobile.activity.forgottenPassword.ForgottenPasswordActivity;
import com.fenlerix.android.mobile.app.onboarding.MobileOnboardingOrchestrator;
import com.fenlerix.coyote.onboarding.FiniteStateMachine;
import com.fenlerix.coyote.onboarding.OnboardingExitPoint;
import com.fenlerix.coyote.onboarding.TriggerReceiver;

public final class ForgottenPasswordState implements Command {
    private TriggerReceiver<OnboardingExitPoint> stateMachine;
    private RequestDispatcher dispatcher;

    public ForgottenPasswordState(TriggerReceiver<OnboardingExitPoint> stateMachine, RequestDispatcher dispatcher) {
        this.stateMachine = stateMachine;
        this.dispatcher = dispatcher;
    }

    @Override
    public final void execute() {
        // Kind 0 makes PasswordResultDispatcher call onForgottenPasswordEnded with this state.
        this.dispatcher.startActivityClassForResult(ForgottenPasswordActivity.class, new PasswordResultDispatcher(this, 0));
    }

    /**
     * Ignores the result code and intent. The receiver must be a FiniteStateMachine for the cast.
     */
    public static void onForgottenPasswordEnded(ForgottenPasswordState state) {
        ((FiniteStateMachine) state.stateMachine).trigger(MobileOnboardingOrchestrator.MobileOnboardingOrchestratorExitState.FORGOTTEN_PASSWORD_ENDED);
    }
}
