/*
 * Decides whether the overlay permission screen should be shown by combining the overlay
 * capability from the settings facade with a stored ignored flag.
 */
package com.fenlerix.android.mobile.app.onboarding.steps;

import com.fenlerix.android.jump.activity.settings.AndroidSettingsFacade;
import com.fenlerix.coyote.onboarding.OnboardingStep;
import com.fenlerix.coyoteInfrastructure.services.SettingsService;

public class OverlayPermissionStep implements OnboardingStep {

    private final SettingsService settingsService;
    private AndroidSettingsFacade settingsFacade;

    public OverlayPermissionStep(SettingsService settingsService, AndroidSettingsFacade settingsFacade) {
        this.settingsService = settingsService;
        this.settingsFacade = settingsFacade;
    }

    public boolean shouldShowOverlayPermission() {
        // With no stored value the flag reads false, so the screen is shown whenever
        // canDrawOverlay returns false, and an ignored flag of true suppresses it even then.
        boolean hasIgnored = settingsService.getBoolean("overlay_permission_screen_has_been_ignored_key", false);
        return !settingsFacade.canDrawOverlay() && !hasIgnored;
    }
}
