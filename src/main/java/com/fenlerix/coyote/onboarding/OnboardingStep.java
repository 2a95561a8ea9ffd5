package com.fenlerix.coyote.onboarding;

/**
 * An onboarding step.
 */
public interface OnboardingStep {

    /**
     * @return true when the step is to be shown; a step with no condition is always shown
     */
    default boolean shouldDisplay() {
        return true;
    }
}
