package com.fenlerix.android.view.main;

import com.fenlerix.android.jump.service.GlobalJumpConfig;

public class UnlockProfileExpertModeAccessibilityChecker implements ExpertModeAccessibilityChecker {

    private GlobalJumpConfig jumpConfig;

    public UnlockProfileExpertModeAccessibilityChecker(GlobalJumpConfig jumpConfig) {
        this.jumpConfig = jumpConfig;
    }

    @Override
    public boolean isAllowed() {
        // Delegates entirely to the unlock profile from the jump config.
        boolean result = jumpConfig.getUnlockProfile().isModeExpertAvailable();
        return result;
    }
}
