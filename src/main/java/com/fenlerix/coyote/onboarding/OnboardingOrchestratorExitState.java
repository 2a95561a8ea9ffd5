/*
 * Empty marker type for triggers that end an onboarding state.
 */
package com.fenlerix.coyote.onboarding;

public interface OnboardingOrchestratorExitState {
}
