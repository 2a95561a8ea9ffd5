/*
 * Displays an alert's average speed with no icon. The speed's metersPerSecondInt is turned into
 * text once, at construction, and the title resource is returned as unitLabelRes.
 */
package com.fenlerix.androidCommons.model.extrainformation

import com.fenlerix.coyote.services.alertingprofile.display.profile.InformationToDisplay
import com.fenlerix.utils.commons.Speed
import tools.netsense.com.offlineMaps.R

class AverageSpeedInformation(averageSpeed: Speed): InformationToDisplay {
    private val titleResId: Int = R.string.alertview_poi_title_average_speed_zone_radar
    private val value: String = averageSpeed.metersPerSecondInt.toString()

    override val unitLabelRes: Int
        get() = titleResId

    override fun getValue() = value

    override val showIcon: Boolean
        get() = false

    /**
     * Returns "km/h" only when international units are requested, and an empty label otherwise.
     */
    override fun getUnitLabel(useInternationalUnits: Boolean): String {
        return if (useInternationalUnits) "km/h" else ""
    }
}
