/*
 * Onboarding state action that decides whether the user must log in. On each execute it asks a
 * CheckLoginStep, built from the login service and operator settings, and sends exactly one exit
 * state to the orchestrator.
 */
package com.fenlerix.android.mobile.app.onboarding.state;

import com.fenlerix.android.mobile.app.onboarding.MobileOnboardingOrchestrator;
import com.fenlerix.android.mobile.app.onboarding.steps.CheckLoginStep;
import com.fenlerix.android.mobile.services.login.LoginService;
import com.fenlerix.android.mobile.services.partner.OperatorSettings;
import com.fenlerix.coyote.onboarding.ExitStateSender;
import com.fenlerix.coyote.onboarding.OnboardingOrchestratorExitState;
import com.fenlerix.utils.VoidAction;

public class CheckLoginState implements VoidAction {

    private ExitStateSender<OnboardingOrchestratorExitState> exitSender;
    private LoginService loginService;
    private OperatorSettings operatorSettings;

    public CheckLoginState(ExitStateSender<OnboardingOrchestratorExitState> exitSender,
                           LoginService loginService,
                           OperatorSettings operatorSettings) {
        this.exitSender = exitSender;
        this.loginService = loginService;
        this.operatorSettings = operatorSettings;
    }

    @Override
    public void execute() {
        // A new step is created on every execute, so the login requirement is checked again each
        // time this state runs.
        CheckLoginStep checkLoginStep = new CheckLoginStep(loginService,
                operatorSettings);
        if(checkLoginStep.isLoginNeeded()) {
            // Sends SHOW_LOGIN when login is needed and ALREADY_LOGGED_REQUEST otherwise, and the
            // orchestrator chooses the next state from that value.
            exitSender.send(MobileOnboardingOrchestrator.MobileOnboardingOrchestratorExitState.SHOW_LOGIN);
        }
        else {
            exitSender.send(MobileOnboardingOrchestrator.MobileOnboardingOrchestratorExitState.ALREADY_LOGGED_REQUEST);
        }
    }
}
