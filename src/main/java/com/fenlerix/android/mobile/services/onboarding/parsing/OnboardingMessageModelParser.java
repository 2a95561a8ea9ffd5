package com.fenlerix.android.mobile.services.onboarding.parsing;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenlerix.android.mobile.models.onboarding.ParsedOnboardingMessage;
import com.fenlerix.android.mobile.models.onboarding.leaflet.OnboardingMessageModel;

import java.util.Map;

public interface OnboardingMessageModelParser {

    @NonNull ParsedOnboardingMessage parse(@Nullable OnboardingMessageModel messageModel);
    /**
     * Each "#key#" in texts and in highlighted button data is replaced with the matching value.
     * parse is this call with an empty map.
     */
    ParsedOnboardingMessage parseWithPlaceholders(@NonNull Map<String, String> parameters, @NonNull OnboardingMessageModel messageModel);
}
