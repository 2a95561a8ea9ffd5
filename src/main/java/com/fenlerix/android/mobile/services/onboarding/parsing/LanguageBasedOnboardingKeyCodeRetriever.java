/*
 * Picks the key used to read a message's localized texts. The full locale string is used when the
 * title, subtitle and button all have it. Otherwise the first title key starting with the locale's
 * language is used, and "en_US" when none does.
 */
package com.fenlerix.android.mobile.services.onboarding.parsing;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenlerix.android.mobile.models.onboarding.leaflet.OnboardingButton;
import com.fenlerix.android.mobile.models.onboarding.leaflet.IOnboardingMessageModel;
import com.fenlerix.coyote.commons.LocaleUtils;
import app.locale.LocaleProvider;

import java.util.Map;

public class LanguageBasedOnboardingKeyCodeRetriever implements OnboardingKeyCodeRetriever {

    private LocaleProvider languageNotifierService;

    public LanguageBasedOnboardingKeyCodeRetriever(LocaleProvider languageNotifierService) {
        this.languageNotifierService = languageNotifierService;
    }

    @Override
    @NonNull
    public String getKeyCode(@Nullable IOnboardingMessageModel messageModel) {
        String language = languageNotifierService.getLocale().toString();
        OnboardingButton button = messageModel.getButton();
        // The model, its two maps, the button and the button's map must all be non-null, since
        // each is dereferenced here.
        boolean hasTranslations = messageModel.getTitlePerCountry().containsKey(language) &&
                messageModel.getSubtitlePerCountry().containsKey(language) &&
                button.getDescriptionPerCountry().containsKey(language);
        if (hasTranslations) {
            return language;
        }
        else {
            String countryCode = null;
            Map<String, String> titlePerCountry = messageModel.getTitlePerCountry();
            String sourceLanguage = LocaleUtils.getLanguageFromLocale(language);
            // Only the title map is searched, so the chosen key may be missing from the subtitle
            // or button maps. With several matches, the map's iteration order decides which wins.
            // If the language is "fr", a key "fr_FR" qualifies.
            for (String key : titlePerCountry.keySet()) {
                if (key.startsWith(sourceLanguage)) {
                    countryCode = key;
                    break;
                }
            }
            return (countryCode != null) ? countryCode : "en_US";
        }
    }
}
