/*
 * Decides, with no screen, which way onboarding goes after the login check. A login gate built
 * from the login service and operator settings chooses between SHOW_LOGIN and
 * ALREADY_LOGGED_REQUEST. The choice is fired on the machine right away, inside execute.
 */
package com.fenlerix.android.mobile.app.onboarding.state;

import asset.copy.Command;
import app.gate.LoginGate;
import com.fenlerix.android.mobile.app.onboarding.MobileOnboardingOrchestrator;
import com.fenlerix.android.mobile.services.login.LoginService;
import com.fenlerix.android.mobile.services.partner.OperatorSettings;
import com.fenlerix.coyote.onboarding.FiniteStateMachine;
import com.fenlerix.coyote.onboarding.OnboardingExitPoint;
import com.fenlerix.coyote.onboarding.TriggerReceiver;

public final class LoginCheckState implements Command {
    private TriggerReceiver<OnboardingExitPoint> stateMachine;
    private LoginService loginService;
    private OperatorSettings operatorSettings;

    public LoginCheckState(TriggerReceiver<OnboardingExitPoint> stateMachine, LoginService loginService, OperatorSettings operatorSettings) {
        this.stateMachine = stateMachine;
        this.loginService = loginService;
        this.operatorSettings = operatorSettings;
    }

    @Override
    public final void execute() {
        // A new gate is built on each run, so the decision reflects the services' state at that
        // moment. Each branch fires exactly one exit.
        if (new LoginGate(this.loginService, this.operatorSettings).needsLogin()) {
            ((FiniteStateMachine) this.stateMachine).trigger(MobileOnboardingOrchestrator.MobileOnboardingOrchestratorExitState.SHOW_LOGIN);
        } else {
            ((FiniteStateMachine) this.stateMachine).trigger(MobileOnboardingOrchestrator.MobileOnboardingOrchestratorExitState.ALREADY_LOGGED_REQUEST);
        }
    }
}
