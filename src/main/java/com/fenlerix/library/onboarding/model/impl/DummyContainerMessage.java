/*
 * Stands in as a container with no rules messages. Each call to getRulesMessages builds a fresh
 * empty ArrayList, and toString returns a fixed name for logging.
 */
package com.fenlerix.library.onboarding.model.impl;

import com.fenlerix.library.onboarding.model.OnboardingContainerMessage;
import com.fenlerix.library.onboarding.model.OnboardingRulesMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * Dummy container message holding no rules message.
 */
public class DummyContainerMessage implements OnboardingContainerMessage {

    @Override
    public List<OnboardingRulesMessage> getRulesMessages() {
        // A new list is made on every call, so anything a caller adds to it is gone on the next
        // call.
        return new ArrayList<>();
    }

    @Override
    public String toString() {
        return "DummyContainerMessage";
    }
}
