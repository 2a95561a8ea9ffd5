package com.fenlerix.library.onboarding.model;

import java.util.List;

/**
 * Onboarding message container for storage list of message inside.
 */
public interface OnboardingContainerMessage {

    /**
     * Rules messages held by this container, each carrying its own template message.
     */
    List<OnboardingRulesMessage> getRulesMessages();

}
