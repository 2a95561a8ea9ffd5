/*
 * Allows expert access when the unlock profile from ProfileConfigManager reports expert mode as
 * available.
 */
package com.fenlerix.android.view.main;

import com.fenlerix.android.jump.service.ProfileConfigManager;

public class UnlockProfileExpertModeAccessibilityChecker implements ExpertModeAccessibilityChecker {

    private ProfileConfigManager jumpConfig;

    public UnlockProfileExpertModeAccessibilityChecker(ProfileConfigManager jumpConfig) {
        this.jumpConfig = jumpConfig;
    }

    @Override
    public boolean isAllowed() {
        // The profile is read on every call, so the answer follows the current configuration
        // rather than the one at construction.
        boolean result = jumpConfig.getUnlockProfile().isModeExpertAvailable();
        return result;
    }
}
