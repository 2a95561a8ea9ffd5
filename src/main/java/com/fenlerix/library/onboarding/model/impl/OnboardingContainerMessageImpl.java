/*
 * Wraps a list of rules messages supplied at construction and returns that same list reference
 * from getRulesMessages. Edits made through the caller's list or through the returned one are
 * therefore seen by both, and a null list is stored and returned as is.
 */
package com.fenlerix.library.onboarding.model.impl;

import com.fenlerix.library.onboarding.model.OnboardingContainerMessage;
import com.fenlerix.library.onboarding.model.OnboardingRulesMessage;

import java.util.List;

/**
 * Container message implementation who handle globally the set of messages.
 */
public class OnboardingContainerMessageImpl implements OnboardingContainerMessage {

    private List<OnboardingRulesMessage> mRulesMessages;

    public OnboardingContainerMessageImpl(List<OnboardingRulesMessage> rulesMessages) {
        mRulesMessages = rulesMessages;
    }

    @Override
    public List<OnboardingRulesMessage> getRulesMessages() {
        return mRulesMessages;
    }

    @Override
    public String toString() {
        // The list part comes from the list's own toString, which renders each rules message
        // through its toString.
        return "OnboardingContainerMessageImpl{" +
                "mRulesMessages=" + mRulesMessages +
                '}';
    }
}
