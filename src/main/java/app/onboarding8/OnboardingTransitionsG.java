/*
 * Transition handler that, by its constructor id, either forwards the state and exit point to a
 * static orchestrator transition or, for id 3, returns a fixed entry state without consulting the
 * orchestrator.
 */
package app.onboarding8;

import com.fenlerix.android.mobile.app.onboarding.MobileOnboardingOrchestrator;
import com.fenlerix.coyote.onboarding.FiniteStateMachine;
import com.fenlerix.coyote.onboarding.OnboardingState;
import com.fenlerix.coyote.onboarding.OnboardingExitPoint;

public final class OnboardingTransitionsG implements FiniteStateMachine.TransitionHandler {
    public final int transitionId;
    public final MobileOnboardingOrchestrator orchestrator;

    public OnboardingTransitionsG(MobileOnboardingOrchestrator mobileOnboardingOrchestrator, int transitionId) {
        this.transitionId = transitionId;
        this.orchestrator = mobileOnboardingOrchestrator;
    }

    @Override
    public final Object transition(Object state, Object exitPoint) {
        switch (this.transitionId) {
            case 0:
                return MobileOnboardingOrchestrator.nextFromOnboardingMessage(this.orchestrator, (OnboardingState) state, (OnboardingExitPoint) exitPoint);
            case 1:
                return MobileOnboardingOrchestrator.nextFromCheckLogin(this.orchestrator, (OnboardingState) state, (OnboardingExitPoint) exitPoint);
            case 2:
                // Registration is also reached through OnboardingTransitionsE with id 2.
                return MobileOnboardingOrchestrator.nextFromRegistration(this.orchestrator, (OnboardingState) state, (OnboardingExitPoint) exitPoint);
            case 3:
                // Here the arguments are neither cast nor read, so this branch cannot throw
                // ClassCastException and its result ignores the current state.
                return MobileOnboardingOrchestrator.MobileOnboardingOrchestratorEntryState.LEVEL_CROSSING_DISCOVERY;
            default:
                // Ids other than 0 to 3 end at nextFromDiscovery.
                return MobileOnboardingOrchestrator.nextFromDiscovery(this.orchestrator, (OnboardingState) state, (OnboardingExitPoint) exitPoint);
        }
    }
}
