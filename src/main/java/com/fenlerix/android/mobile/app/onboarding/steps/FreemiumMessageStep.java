/*
 * Pairs the freemium message activity with an availability check delegated to FreemiumService.
 */
package com.fenlerix.android.mobile.app.onboarding.steps;

import android.app.Activity;

import com.fenlerix.android.mobile.activity.onboarding.FreemiumMessageActivity;
import com.fenlerix.coyote.onboarding.OnboardingStep;
import com.fenlerix.coyote.services.freemium.FreemiumService;

public class FreemiumMessageStep implements OnboardingStep {
    private final FreemiumService freemiumService;

    public FreemiumMessageStep(FreemiumService freemiumService) {
        this.freemiumService = freemiumService;
    }

    public Class<? extends Activity> getActivityClass() {
        return FreemiumMessageActivity.class;
    }

    public boolean isFreemiumAvailable() {
        // Nothing is cached here, so each call asks the service again and can change between
        // calls.
        return freemiumService.isFreemiumAvailable();
    }
}
