package com.fenlerix.library.onboarding.model;

import com.fenlerix.libraries.common.DateTime;

import java.util.Map;

/**
 * Onboarding rules message.
 */
public interface OnboardingRulesMessage {

    /**
     * Build a unique key for identifying the message.
     *
     * @return The unique key of the message.
     */
    String getComposedKey();

    /**
     * Returns the end datetime at which the message has to be displayed.
     * @return {@link #hasEndDatetime()} must be tested before.
     */
    DateTime getEndDatetime();

    /**
     * Get max display count
     * @return {@link #hasMaxDisplayCount()} must be tested before.
     */
    int getMaxDisplayCount();

    /**
     * Get template message
     * @return The template message.
     */
    OnboardingTemplateMessage getMessage();

    /**
     * Returns the start datetime at which the message has to be displayed.
     * @return {@link #hasStartDatetime()} must be tested before.
     */
    DateTime getStartDatetime();

    /**
     * Get template params for filling defined key
     *
     * @return The params map.
     */
    Map<String, String> getTemplateParams();

    /**
     * Gets the weight of the message.
     * @return {@link #hasWeight()} must be tested before.
     */
    int getWeight();

    /**
     * Each of these tells whether the matching optional field was set. Call it before the getter
     * of that field, since an unset field still returns a value that looks usable. These four
     * carry the optional fields; the other getters have no such check.
     */
    boolean hasEndDatetime();
    boolean hasMaxDisplayCount();
    boolean hasStartDatetime();
    boolean hasWeight();
}
