/*
 * Transition handler that picks one of four static orchestrator transitions by its constructor id
 * and forwards the state and exit point to it.
 */
package app.onboarding8;

import com.fenlerix.android.mobile.app.onboarding.MobileOnboardingOrchestrator;
import com.fenlerix.coyote.onboarding.FiniteStateMachine;
import com.fenlerix.coyote.onboarding.OnboardingState;
import com.fenlerix.coyote.onboarding.OnboardingExitPoint;

public final class OnboardingTransitionsC implements FiniteStateMachine.TransitionHandler {
    public final int transitionId;
    public final MobileOnboardingOrchestrator orchestrator;

    public OnboardingTransitionsC(MobileOnboardingOrchestrator mobileOnboardingOrchestrator, int i) {
        this.transitionId = i;
        this.orchestrator = mobileOnboardingOrchestrator;
    }

    @Override
    public final Object transition(Object obj, Object obj2) {
        // The orchestrator is passed explicitly because the called methods are static; the handler
        // itself keeps no other state.
        switch (this.transitionId) {
            case 0:
                return MobileOnboardingOrchestrator.nextFromNotificationPermission(this.orchestrator, (OnboardingState) obj, (OnboardingExitPoint) obj2);
            case 1:
                return MobileOnboardingOrchestrator.nextFromAlreadyLogged(this.orchestrator, (OnboardingState) obj, (OnboardingExitPoint) obj2);
            case 2:
                // Reaches the same freemium-stop transition that OnboardingTransitionsA uses for
                // id 1.
                return MobileOnboardingOrchestrator.nextFromFreemiumStop(this.orchestrator, (OnboardingState) obj, (OnboardingExitPoint) obj2);
            // Id 3 and any unmatched id land here; the result is returned unchanged, typed as
            // Object.
            default:
                return MobileOnboardingOrchestrator.nextFromSpeedLimitDiscovery(this.orchestrator, (OnboardingState) obj, (OnboardingExitPoint) obj2);
        }
    }
}
