package com.fenlerix.android.mobile.services.onboarding.parsing;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenlerix.android.mobile.models.onboarding.leaflet.OnboardingRulesMessage;

import java.util.List;

/**
 * The default implementation returns an empty list for null input.
 */
public interface OnboardingMessageModelFilter {

    /** Filter messages from raw server data
     * @return The list of relevant messages for display, now and this application life duration
     */
    @NonNull List<OnboardingRulesMessage> filterMessages(@Nullable List<OnboardingRulesMessage> messages);
}
