package com.fenlerix.library.onboarding.model.impl;

/**
 * Holds an icon; implemented by onboarding message models.
 */
public interface OnboardingIconHolder {

    /**
     * Icon kept apart from OnboardingMessageModel, which has no icon getter.
     */
    String getIcon();

}
