/*
 * Shows a recommended speed with its title resource and no icon, but reports itself visible only
 * when that speed is positive and below the current limit.
 */
package com.fenlerix.androidCommons.model.extrainformation

import com.fenlerix.coyote.services.alertingprofile.display.profile.InformationToDisplay
import com.fenlerix.utils.commons.Speed
import tools.netsense.com.offlineMaps.R

class RecommendedSpeedInformation(recommendedSpeed: Speed, speedLimit: Speed) : InformationToDisplay {
    /**
     * Both conditions must hold: a recommended speed whose metersPerSecondInt is zero stays hidden
     * whatever the limit, and a nonzero one is shown only when isSlowerThan the limit is true.
     */
    private val isRecommended: Boolean = recommendedSpeed.metersPerSecondInt > 0.0 && recommendedSpeed.isSlowerThan(speedLimit)
    private val titleResId: Int = R.string.alertview_poi_title_recommended_zone_radar
    private val value: String = recommendedSpeed.metersPerSecondInt.toString()
    override val showIcon: Boolean
        get() = false

    override fun getUnitLabel(useInternationalUnits: Boolean): String {
        return if (useInternationalUnits) "km/h" else ""
    }

    override val isVisible: Boolean
        get() = isRecommended

    override val unitLabelRes: Int
        get() = titleResId

    override fun getValue() = value
}
