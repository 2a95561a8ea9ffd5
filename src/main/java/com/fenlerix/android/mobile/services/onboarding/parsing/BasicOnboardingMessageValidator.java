/*
 * Decides whether an onboarding message can be shown in the current language. It asks the key code
 * retriever for the language key, then requires the title, the subtitle and the button description
 * to exist under that key.
 */
package com.fenlerix.android.mobile.services.onboarding.parsing;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenlerix.android.mobile.models.onboarding.leaflet.IOnboardingMessageModel;

import java.util.Map;

public class BasicOnboardingMessageValidator implements OnboardingMessageValidator {

    private OnboardingKeyCodeRetriever keyCodeRetriever;

    public BasicOnboardingMessageValidator(OnboardingKeyCodeRetriever keyCodeRetriever) {
        this.keyCodeRetriever = keyCodeRetriever;
    }

    /**
     * A null map counts as a missing value, so it makes the message invalid rather than throwing.
     */
    private @Nullable String getValueForKey(@Nullable Map<String, String> map, @NonNull String key) {
        if (map != null) {
            return map.get(key);
        }
        else {
            return null;
        }
    }

    @Override
    public boolean isValid(@Nullable IOnboardingMessageModel model) {
        if (model == null) {
            return false;
        }
        String key = keyCodeRetriever.getKeyCode(model);
        String title = getValueForKey(model.getTitlePerCountry(), key);
        String subtitle = getValueForKey(model.getSubtitlePerCountry(), key);
        String buttonValue = model.getButton() != null
                ? getValueForKey(model.getButton().getDescriptionPerCountry(), key) : null;
        // If any of the three texts is absent, the message is invalid. This includes a message
        // with no button. For example, a title and subtitle under "en_US" but no button
        // description under it gives false.
        return (title != null && subtitle != null && buttonValue != null);
    }
}
