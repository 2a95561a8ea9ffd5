package com.fenlerix.coyote.onboarding;

/**
 * Marker interface for an onboarding step; declares no members.
 */
public interface OnboardingStep {
}
