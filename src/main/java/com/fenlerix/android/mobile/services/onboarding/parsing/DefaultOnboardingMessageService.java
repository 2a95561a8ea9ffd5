/*
 * Keeps a per-message display count in settings under the message's composed key. canDisplay
 * compares that count with the message's limit, and incrementDisplayCount raises it by one.
 */
package com.fenlerix.android.mobile.services.onboarding.parsing;

import androidx.annotation.Nullable;

import com.fenlerix.android.mobile.models.onboarding.leaflet.OnboardingRulesMessage;
import com.fenlerix.coyoteInfrastructure.services.SettingsService;

public class DefaultOnboardingMessageService implements OnboardingMessageService{

    private final SettingsService settingsService;

    public DefaultOnboardingMessageService(SettingsService settingsService) {
        this.settingsService = settingsService;
    }

    @Override
    public void incrementDisplayCount(@Nullable OnboardingRulesMessage message) {
        String messageKey = message.getComposedKey();
        // An unseen key reads as 0, so the first increment stores 1.
        int messageCountDisplay = settingsService.getInt(messageKey, 0);
        settingsService.putInt(messageKey, messageCountDisplay + 1);
    }

    @Override
    public boolean canDisplay(@Nullable OnboardingRulesMessage message) {
        // -1 means no limit. For example, with a limit of 3 and a stored count of 2, 2 < 3 allows
        // display. After one more increment the count is 3 and display is refused.
        return message.getMaxDisplayCount() == -1 ||
                settingsService.getInt(message.getComposedKey(), 0) < message.getMaxDisplayCount();
    }
}
