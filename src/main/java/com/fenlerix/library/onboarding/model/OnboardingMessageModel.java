package com.fenlerix.library.onboarding.model;

import java.util.Map;

/**
 * Onboarding message model
 */
public interface OnboardingMessageModel {

    /**
     * @return The button one value
     */
    OnboardingButton getButtonOne();

    /**
     * @return The button two value
     */
    OnboardingButton getButtonTwo();

    /**
     * @return The canvas code
     */
    int getCanvas();

    /**
     * @return The description values mapped in languages.
     */
    Map<String, String> getDescription();

    /**
     * @return The subtitle values mapped in languages.
     */
    Map<String, String> getSubtitle();

    /**
     * @return The title values mapped in languages.
     */
    Map<String, String> getTitle();

}
