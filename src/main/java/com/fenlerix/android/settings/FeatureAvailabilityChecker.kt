/*
 * Decides, per preference key, whether a settings entry is shown. Two keys depend on expert mode
 * being available in the unlock profile, one needs a non-freemium user with vigilance available,
 * and every other key is visible.
 */
package com.fenlerix.android.settings

import com.fenlerix.android.jump.service.ProfileConfigManager
import freemium.FreemiumService
import com.fenlerix.coyote.services.vigilance.VigilanceAvailabilityService

class FeatureAvailabilityChecker(private val freemiumService: FreemiumService, private val vigilanceAvailabilityService: VigilanceAvailabilityService, private val globalJumpConfig: ProfileConfigManager) : PreferenceVisibilityFilter {

    override fun isVisible(key: String): Boolean {
        return when (key) {
            "map_on_radar" -> {
                globalJumpConfig.unlockProfile.isModeExpertAvailable
            }
            "vigilance_tutorial" -> {
                freemiumService.isFreemium().not() && vigilanceAvailabilityService.isAvailable
            }
            "opposite_scout" ->{
                globalJumpConfig.unlockProfile.isModeExpertAvailable
            }
            else -> true
        }
    }
}
