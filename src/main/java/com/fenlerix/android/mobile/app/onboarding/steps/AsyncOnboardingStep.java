/*
 * Marker interface for asynchronous onboarding steps, with an empty nested callback interface.
 */
package com.fenlerix.android.mobile.app.onboarding.steps;

import com.fenlerix.coyote.onboarding.OnboardingStep;

public interface AsyncOnboardingStep extends OnboardingStep {
    interface AsyncOnboardingStepCallback {
    }
}
