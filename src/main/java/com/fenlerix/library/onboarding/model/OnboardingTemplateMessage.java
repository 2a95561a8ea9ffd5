package com.fenlerix.library.onboarding.model;

import java.util.List;
import java.util.Map;

/**
 * Onboarding message template.
 */
public interface OnboardingTemplateMessage {

    /**
     * Message models mapped by home country.
     *
     * @return The map.
     */
    Map<String, OnboardingMessageModel> getHomeCountries();

    /**
     * The ID of the template.
     *
     * @return The template ID.
     */
    String getId();

    /**
     * Get the list of message to filter for filling container template.
     *
     * @return The list of messages.
     */
    List<OnboardingMessageModel> getModels();

}
