/*
 * Contract for tracking how often a rule message has been shown and whether it may be shown again.
 */
package com.fenlerix.android.mobile.services.onboarding.parsing;

import androidx.annotation.Nullable;

import com.fenlerix.android.mobile.models.onboarding.leaflet.OnboardingRulesMessage;

public interface OnboardingMessageService {

    void incrementDisplayCount(@Nullable OnboardingRulesMessage message);

    boolean canDisplay(@Nullable OnboardingRulesMessage message);
}
