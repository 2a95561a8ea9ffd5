/*
 * Thin onboarding step that forwards the discovery-needed question to the discovery service and
 * returns its answer unchanged, holding no other state.
 */
package com.fenlerix.android.mobile.app.onboarding.steps;

import com.fenlerix.android.mobile.services.onboarding.galrerio.DiscoveryService;
import com.fenlerix.coyote.onboarding.OnboardingStep;

/**
 * This step checks if the discovery is needed.
 */
public class DiscoveryStep implements OnboardingStep {

    private final DiscoveryService discoveryService;

    public DiscoveryStep(DiscoveryService discoveryService) {
        this.discoveryService = discoveryService;
    }

    public boolean isDiscoveryNeeded() {
        return discoveryService.isDiscoveryNeeded();
    }
}
