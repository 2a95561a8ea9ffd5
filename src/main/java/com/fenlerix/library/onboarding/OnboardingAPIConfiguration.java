/*
 * Exposes one setting, a default template path, for configuring onboarding.
 */
package com.fenlerix.library.onboarding;

public interface OnboardingAPIConfiguration {
    String getTemplateDefaultPath();
}
