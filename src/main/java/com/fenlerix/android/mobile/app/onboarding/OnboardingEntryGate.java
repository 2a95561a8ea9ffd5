/*
 * Follows onboarding state changes to record whether onboarding was entered with a user already
 * logged in. needsOnboarding then combines that flag with a readiness check.
 */
package com.fenlerix.android.mobile.app.onboarding;

import com.fenlerix.coyote.onboarding.FiniteStateMachine;
import com.fenlerix.coyote.onboarding.OnboardingLifecycle;
import soltetia.Readiness;
import app.onboarding8.OnboardingStatusSource;

public final class OnboardingEntryGate implements OnboardingStatusSource, FiniteStateMachine.StateListener {
    // Set while the onboarding was entered with a user already logged in.
    private boolean alreadyLogged;
    private final Readiness loginCheck;

    /**
     * The gate registers itself with the lifecycle as soon as it is built. Until ALREADY_LOGGED
     * arrives the flag stays false, so needsOnboarding returns true.
     */
    OnboardingEntryGate(OnboardingLifecycle onboardingLifecycle, Readiness loginCheck) {
        onboardingLifecycle.addListener(this);
        this.loginCheck = loginCheck;
    }

    @Override
    public final void onStateChanged(Object newStateObject) {
        // The cast assumes only entry-state values are delivered. Any state other than the two
        // checked below leaves the flag unchanged.
        MobileOnboardingOrchestrator.MobileOnboardingOrchestratorEntryState newState = (MobileOnboardingOrchestrator.MobileOnboardingOrchestratorEntryState) newStateObject;
        if (newState == MobileOnboardingOrchestrator.MobileOnboardingOrchestratorEntryState.ALREADY_LOGGED) {
            alreadyLogged = true;
        } else if (newState == MobileOnboardingOrchestrator.MobileOnboardingOrchestratorEntryState.ONBOARDING_ENDED) {
            alreadyLogged = false;
        }
    }

    /**
     * Short-circuit: loginCheck is consulted only while alreadyLogged is true, and the result is
     * then whatever isReady() reports.
     */
    public final boolean needsOnboarding() {
        return (!alreadyLogged) || loginCheck.isReady();
    }
}
