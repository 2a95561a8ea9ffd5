/*
 * State-machine transition handler that forwards each call to one of three static transition
 * methods on the onboarding orchestrator. The method is chosen by the id fixed at construction,
 * and the state and exit point are passed through unchanged.
 */
package app.onboarding8;

import com.fenlerix.android.mobile.app.onboarding.MobileOnboardingOrchestrator;
import com.fenlerix.coyote.onboarding.FiniteStateMachine;
import com.fenlerix.coyote.onboarding.OnboardingState;
import com.fenlerix.coyote.onboarding.OnboardingExitPoint;

public final class OnboardingTransitionsA implements FiniteStateMachine.TransitionHandler {
    public final int transitionId;
    public final MobileOnboardingOrchestrator orchestrator;

    public OnboardingTransitionsA(MobileOnboardingOrchestrator mobileOnboardingOrchestrator, int i) {
        this.transitionId = i;
        this.orchestrator = mobileOnboardingOrchestrator;
    }

    // The id selects which orchestrator transition this handler forwards to
    @Override
    public final Object transition(Object obj, Object obj2) {
        switch (this.transitionId) {
            case 0:
                // The cast targets the imported onboarding OnboardingState, which shadows this
                // package's class of the same name; arguments of other types throw
                // ClassCastException.
                return MobileOnboardingOrchestrator.nextFromBackgroundGpsPermission(this.orchestrator, (OnboardingState) obj, (OnboardingExitPoint) obj2);
            case 1:
                return MobileOnboardingOrchestrator.nextFromFreemiumStop(this.orchestrator, (OnboardingState) obj, (OnboardingExitPoint) obj2);
            // Any id other than 0 or 1, negatives included, falls through to this case.
            default:
                return MobileOnboardingOrchestrator.nextFromLevelCrossingDiscovery(this.orchestrator, (OnboardingState) obj, (OnboardingExitPoint) obj2);
        }
    }
}
