/*
 * Empty marker type that bounds the options passed to start.
 */
package com.fenlerix.coyote.onboarding;

public interface OnboardingOrchestratorOptions  {
}
