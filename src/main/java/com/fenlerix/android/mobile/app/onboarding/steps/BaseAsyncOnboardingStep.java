/*
 * Empty abstract base for asynchronous onboarding steps, adding no members.
 */
package com.fenlerix.android.mobile.app.onboarding.steps;

public abstract class BaseAsyncOnboardingStep implements AsyncOnboardingStep {
}
