/*
 * Marker onboarding step type with no members, implementing only OnboardingStep.
 */
package com.fenlerix.android.mobile.app.onboarding.steps;

import com.fenlerix.coyote.onboarding.OnboardingStep;

public class AskPhoneNumberStep implements OnboardingStep {
}
