/*
 * Empty marker type for states the onboarding machine can enter.
 */
package com.fenlerix.coyote.onboarding;

public interface OnboardingOrchestratorEntryState {
}
