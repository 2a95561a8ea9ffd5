/*
 * Common type for onboarding pager items, each giving only a name.
 */
package com.fenlerix.android.mobile.onboarding;

public interface OnboardingPage {
    String getName();
}
