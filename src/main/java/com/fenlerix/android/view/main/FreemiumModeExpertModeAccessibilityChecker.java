package com.fenlerix.android.view.main;

import com.fenlerix.coyote.services.freemium.FreemiumService;

public class FreemiumModeExpertModeAccessibilityChecker implements ExpertModeAccessibilityChecker {

    private FreemiumService freemiumService;

    public FreemiumModeExpertModeAccessibilityChecker(FreemiumService freemiumService) {
        this.freemiumService = freemiumService;
    }

    @Override
    public boolean isAllowed() {
        // Access is allowed exactly when freemium (the ad-supported mode) is not on.
        boolean result = !freemiumService.isFreemiumEnabled();
        return result;
    }
}
