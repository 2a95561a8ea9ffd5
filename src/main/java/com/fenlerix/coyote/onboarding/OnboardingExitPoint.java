/*
 * Marker type for the triggers passed to the onboarding state machine.
 */
package com.fenlerix.coyote.onboarding;

public interface OnboardingExitPoint { }
