package com.fenlerix.android.mobile.services.onboarding.parsing;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenlerix.android.mobile.models.onboarding.ParsedOnboardingMessage;
import com.fenlerix.android.mobile.models.onboarding.leaflet.OnboardingMessageModel;

import java.util.List;
import java.util.Map;

public interface OnboardingMessageModelParser {

    @NonNull ParsedOnboardingMessage parse(@Nullable OnboardingMessageModel messageModel);
    /**
     * Each "#key#" in texts and in highlighted button data is replaced with the matching value.
     * parse is this call with an empty map.
     */
    ParsedOnboardingMessage parseWithPlaceholders(@NonNull Map<String, String> parameters, @NonNull OnboardingMessageModel messageModel);

    /**
     * The try-and-buy screen's form of a message (its offer groups and description): parse is
     * this with placeholders filled from the parameters, parseAll with none.
     */
    com.fenlerix.android.mobile.models.onboarding.products.ParsedOnboardingMessage parse(@NonNull Map<String, String> parameters, OnboardingMessageModel messageModel);

    List<com.fenlerix.android.mobile.models.onboarding.products.ParsedOnboardingMessage> parse(@NonNull Map<String, String> parameters, @NonNull List<OnboardingMessageModel> messageModels);

    List<com.fenlerix.android.mobile.models.onboarding.products.ParsedOnboardingMessage> parseAll(@NonNull List<OnboardingMessageModel> messageModels);
}
