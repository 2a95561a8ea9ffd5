/*
 * Decides whether the vigilance discovery screen is due: never on first start, and otherwise only
 * while the feature is available and the flag is unset or true.
 */
package com.fenlerix.android.mobile.app.onboarding.steps

import com.fenlerix.coyote.onboarding.OnboardingStep
import com.fenlerix.coyote.services.vigilance.VigilanceAvailabilityService
import com.fenlerix.coyoteInfrastructure.services.SettingsService

/**
 * VigilanceDiscoveryActivity writes false under this same key string on completion, which turns
 * this check off.
 */
private const val FIRST_TIME_VIGILANCE_DISCOVERY_DISPLAYED = "first_time_vigilance_discovery_displayed"

class VigilanceDiscoveryStep (
    private val settingsService: SettingsService,
    private val vigilanceAvailabilityService: VigilanceAvailabilityService,
    private val isFirstStart: Boolean
) : OnboardingStep {
    override fun shouldDisplay(): Boolean =
        !isFirstStart
                && vigilanceAvailabilityService.isAvailable()
                && settingsService.getBoolean(FIRST_TIME_VIGILANCE_DISCOVERY_DISPLAYED, true)
}
