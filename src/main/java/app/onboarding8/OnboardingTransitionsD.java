/*
 * Transition handler that selects, by its constructor id, among four static orchestrator
 * transitions and returns whatever that transition produces.
 */
package app.onboarding8;

import com.fenlerix.android.mobile.app.onboarding.MobileOnboardingOrchestrator;
import com.fenlerix.coyote.onboarding.FiniteStateMachine;
import com.fenlerix.coyote.onboarding.OnboardingState;
import com.fenlerix.coyote.onboarding.OnboardingExitPoint;

public final class OnboardingTransitionsD implements FiniteStateMachine.TransitionHandler {
    public final int transitionId;
    public final MobileOnboardingOrchestrator orchestrator;

    public OnboardingTransitionsD(MobileOnboardingOrchestrator mobileOnboardingOrchestrator, int transitionId) {
        this.transitionId = transitionId;
        this.orchestrator = mobileOnboardingOrchestrator;
    }

    @Override
    public final Object transition(Object state, Object exitPoint) {
        // Arguments arrive untyped and are cast to the imported onboarding OnboardingState and
        // OnboardingExitPoint; wrong types fail with ClassCastException at the chosen call.
        switch (this.transitionId) {
            case 0:
                return MobileOnboardingOrchestrator.nextFromGpsPermission(this.orchestrator, (OnboardingState) state, (OnboardingExitPoint) exitPoint);
            case 1:
                // nextFromGdpr is also reachable through OnboardingTransitionsE with id 3.
                return MobileOnboardingOrchestrator.nextFromGdpr(this.orchestrator, (OnboardingState) state, (OnboardingExitPoint) exitPoint);
            case 2:
                return MobileOnboardingOrchestrator.nextFromForgottenPassword(this.orchestrator, (OnboardingState) state, (OnboardingExitPoint) exitPoint);
            // Ids outside 0 to 2 all go to nextFromWelcome.
            default:
                return MobileOnboardingOrchestrator.nextFromWelcome(this.orchestrator, (OnboardingState) state, (OnboardingExitPoint) exitPoint);
        }
    }
}
