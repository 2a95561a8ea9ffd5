/*
 * Transition handler that dispatches on a fixed constructor id to one of five static orchestrator
 * transitions, from nextFromInit through nextFromLaunchMainActivity, with nextFromGalreRio as the
 * fallback.
 */
package app.onboarding8;

import com.fenlerix.android.mobile.app.onboarding.MobileOnboardingOrchestrator;
import com.fenlerix.coyote.onboarding.FiniteStateMachine;
import com.fenlerix.coyote.onboarding.OnboardingState;
import com.fenlerix.coyote.onboarding.OnboardingExitPoint;

public final class OnboardingTransitionsF implements FiniteStateMachine.TransitionHandler {
    public final int transitionId;
    public final MobileOnboardingOrchestrator orchestrator;

    public OnboardingTransitionsF(MobileOnboardingOrchestrator mobileOnboardingOrchestrator, int i) {
        this.transitionId = i;
        this.orchestrator = mobileOnboardingOrchestrator;
    }

    @Override
    public final Object transition(Object obj, Object obj2) {
        // The id is not validated; a bad value raises no error and selects the fallback branch.
        switch (this.transitionId) {
            case 0:
                // Each branch hands over the held orchestrator explicitly because the called
                // methods are static.
                return MobileOnboardingOrchestrator.nextFromInit(this.orchestrator, (OnboardingState) obj, (OnboardingExitPoint) obj2);
            case 1:
                return MobileOnboardingOrchestrator.nextFromOverlayPermission(this.orchestrator, (OnboardingState) obj, (OnboardingExitPoint) obj2);
            case 2:
                return MobileOnboardingOrchestrator.nextFromAskPhoneNumber(this.orchestrator, (OnboardingState) obj, (OnboardingExitPoint) obj2);
            case 3:
                return MobileOnboardingOrchestrator.nextFromLaunchMainActivity(this.orchestrator, (OnboardingState) obj, (OnboardingExitPoint) obj2);
            default:
                return MobileOnboardingOrchestrator.nextFromGalreRio(this.orchestrator, (OnboardingState) obj, (OnboardingExitPoint) obj2);
        }
    }
}
