/*
 * Decides whether the level crossing discovery screen is due, using a stored flag, the feature's
 * availability and the stored launch count.
 */
package com.fenlerix.android.mobile.app.onboarding.steps

import com.fenlerix.coyote.onboarding.OnboardingStep
import com.fenlerix.coyote.services.levelcrossing.LevelCrossingAvailabilityService
import com.fenlerix.coyoteInfrastructure.services.SettingsService

private const val SHOULD_DISPLAY_LEVEL_CROSSING_DISCOVERY = "should_display_level_crossing_discovery"
private const val APP_LAUNCH_COUNT = "app_launch_count"

class LevelCrossingDiscoveryStep(
    private val settingsService: SettingsService,
    private val levelCrossingAvailabilityService: LevelCrossingAvailabilityService
): OnboardingStep {
    // Shown only once the app has been launched at least twice
    override fun shouldDisplay(): Boolean {
        // Stops at the first false term, so availability is queried only when the flag holds; the
        // flag reads true when unset, and an unset launch count reads as 0.
        return settingsService.getBoolean(SHOULD_DISPLAY_LEVEL_CROSSING_DISCOVERY, true) &&
                levelCrossingAvailabilityService.isAvailable() &&
                settingsService.getInt(APP_LAUNCH_COUNT, 0) >= 2
    }
}
