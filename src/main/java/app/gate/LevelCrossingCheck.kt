/*
 * Decides whether the level crossing discovery alert may appear, from two user settings and an
 * availability service.
 */
package app.gate

import com.fenlerix.android.settings.model.UserSettings
import com.fenlerix.coyote.services.levelcrossing.LevelCrossingAvailabilityService

/**
 * Checks if the level crossing discovery alert should be shown.
 */
class LevelCrossingCheck(
    private val userSettings: UserSettings,
    private val levelCrossingAvailabilityService: LevelCrossingAvailabilityService
) {
    fun shouldShowLevelCrossingAlert(): Boolean {
        // A launch count of 1 gives false and 2 gives true; the availability service is queried
        // only after both settings pass.
        return userSettings.shouldDisplayLevelCrossingDiscovery.coerce(true) &&
                userSettings.appLaunchCount.coerce(0) >= 2 &&
                levelCrossingAvailabilityService.isAvailable()
    }
}
