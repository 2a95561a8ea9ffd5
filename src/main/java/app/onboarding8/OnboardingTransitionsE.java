/*
 * Transition handler whose constructor id selects one of five static orchestrator transitions; the
 * state and exit point are cast and passed through, and the orchestrator's result is returned as
 * is.
 */
package app.onboarding8;

import com.fenlerix.android.mobile.app.onboarding.MobileOnboardingOrchestrator;
import com.fenlerix.coyote.onboarding.FiniteStateMachine;
import com.fenlerix.coyote.onboarding.OnboardingState;
import com.fenlerix.coyote.onboarding.OnboardingExitPoint;

public final class OnboardingTransitionsE implements FiniteStateMachine.TransitionHandler {
    public final int transitionId;
    public final MobileOnboardingOrchestrator orchestrator;

    public OnboardingTransitionsE(MobileOnboardingOrchestrator mobileOnboardingOrchestrator, int i) {
        this.transitionId = i;
        this.orchestrator = mobileOnboardingOrchestrator;
    }

    @Override
    public final Object transition(Object obj, Object obj2) {
        // The id is final, so a handler takes the same transition for its whole lifetime.
        switch (this.transitionId) {
            case 0:
                return MobileOnboardingOrchestrator.nextFromWelcomePartner(this.orchestrator, (OnboardingState) obj, (OnboardingExitPoint) obj2);
            case 1:
                return MobileOnboardingOrchestrator.nextFromDualSim(this.orchestrator, (OnboardingState) obj, (OnboardingExitPoint) obj2);
            case 2:
                return MobileOnboardingOrchestrator.nextFromRegistration(this.orchestrator, (OnboardingState) obj, (OnboardingExitPoint) obj2);
            // Same transition as OnboardingTransitionsD with id 1.
            case 3:
                return MobileOnboardingOrchestrator.nextFromGdpr(this.orchestrator, (OnboardingState) obj, (OnboardingExitPoint) obj2);
            // Id 4 and every unlisted id, negatives included, go to nextFromGalreRio, which
            // OnboardingTransitionsF's default also uses.
            default:
                return MobileOnboardingOrchestrator.nextFromGalreRio(this.orchestrator, (OnboardingState) obj, (OnboardingExitPoint) obj2);
        }
    }
}
