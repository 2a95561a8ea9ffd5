package com.fenlerix.library.onboarding.model;

import java.util.Map;

/**
 * Onboarding button.
 */
public interface OnboardingButton {

    /**
     * Button action code
     *
     * @return The code
     */
    int getAction();

    /**
     * Value map in order to replace code values.
     *
     * @return The value map.
     */
    Map<String, String> getValue();

    /**
     * Indicate if the button must be highlighted or not.
     *
     * @return True to highlight the button, else false.
     */
    boolean isHighlighted();

}
