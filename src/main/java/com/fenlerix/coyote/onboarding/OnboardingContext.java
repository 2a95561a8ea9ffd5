package com.fenlerix.coyote.onboarding;

/**
 * Context given to {@link Onboarding#start(OnboardingContext)}.
 */
public interface OnboardingContext { }
