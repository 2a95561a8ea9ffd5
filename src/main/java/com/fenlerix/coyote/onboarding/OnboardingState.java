package com.fenlerix.coyote.onboarding;

/**
 * FSM State for the Onboarding process
 */
public interface OnboardingState {}
