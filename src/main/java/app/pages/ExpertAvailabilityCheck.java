/*
 * Allows expert mode when the unlock profile from the profile config manager reports it as
 * available; the profile is fetched again on each call.
 */
package app.pages;

import com.fenlerix.android.jump.service.ProfileConfigManager;

public final class ExpertAvailabilityCheck implements ExpertModeCheck {
    private ProfileConfigManager jumpService;

    public ExpertAvailabilityCheck(ProfileConfigManager jumpService) {
        this.jumpService = jumpService;
    }

    @Override
    public boolean isAllowed() {
        return jumpService.getUnlockProfile().isModeExpertAvailable();
    }
}
