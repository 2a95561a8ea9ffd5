/*
 * Transition handler keyed by an id fixed at construction. Ids 0 to 2 each forward the state and
 * exit point to a distinct static orchestrator method, and every other id goes to
 * nextFromRemoteDatabaseSynchronisation.
 */
package app.onboarding8;

import com.fenlerix.android.mobile.app.onboarding.MobileOnboardingOrchestrator;
import com.fenlerix.coyote.onboarding.FiniteStateMachine;
import com.fenlerix.coyote.onboarding.OnboardingState;
import com.fenlerix.coyote.onboarding.OnboardingExitPoint;

public final class OnboardingTransitionsB implements FiniteStateMachine.TransitionHandler {
    public final int transitionId;
    public final MobileOnboardingOrchestrator orchestrator;

    public OnboardingTransitionsB(MobileOnboardingOrchestrator mobileOnboardingOrchestrator, int transitionId) {
        this.transitionId = transitionId;
        this.orchestrator = mobileOnboardingOrchestrator;
    }

    @Override
    public final Object transition(Object state, Object exitPoint) {
        // Callers choose the transition only by this number, so renumbering a case reroutes every
        // handler built with that id.
        switch (this.transitionId) {
            case 0:
                return MobileOnboardingOrchestrator.nextFromVocalConfirmationPermission(this.orchestrator, (OnboardingState) state, (OnboardingExitPoint) exitPoint);
            case 1:
                return MobileOnboardingOrchestrator.nextFromShowLogin(this.orchestrator, (OnboardingState) state, (OnboardingExitPoint) exitPoint);
            case 2:
                return MobileOnboardingOrchestrator.nextFromPartnerRegister(this.orchestrator, (OnboardingState) state, (OnboardingExitPoint) exitPoint);
            // Covers 3 and any other unmatched id.
            default:
                return MobileOnboardingOrchestrator.nextFromRemoteDatabaseSynchronisation(this.orchestrator, (OnboardingState) state, (OnboardingExitPoint) exitPoint);
        }
    }
}
