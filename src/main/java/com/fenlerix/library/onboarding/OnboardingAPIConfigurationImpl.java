/*
 * Holds the default template path given at construction, with no checks, and returns it unchanged.
 */
package com.fenlerix.library.onboarding;

public class OnboardingAPIConfigurationImpl implements OnboardingAPIConfiguration {
    private String mTemplateDefaultPath;

    public OnboardingAPIConfigurationImpl(String pTemplateDefaultPath) {
        this.mTemplateDefaultPath = pTemplateDefaultPath;
    }

    @Override
    public String getTemplateDefaultPath() {
        return mTemplateDefaultPath;
    }
}
