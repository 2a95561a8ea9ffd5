/*
 * Shows an area's reference speed, capped at the current speed limit, together with its title
 * resource and an icon.
 */
package com.fenlerix.androidCommons.model.extrainformation

import com.fenlerix.coyote.services.alertingprofile.display.profile.InformationToDisplay
import com.fenlerix.utils.commons.Speed
import tools.netsense.com.offlineMaps.R

class ReferenceSpeedInformation(private val referenceSpeed: Speed, private val speedLimit: Speed): InformationToDisplay {
    override val showIcon: Boolean = true
    private val titleResId: Int = R.string.alertview_info_reference_speed
    /**
     * Picks the lower value: when the reference speed is faster than the limit, the limit is shown
     * instead; otherwise the reference speed itself is shown.
     */
    private val value: String = (if (referenceSpeed.isFasterThan(speedLimit)) { speedLimit } else { referenceSpeed }).metersPerSecondInt.toString()

    override fun getValue(): String = value
    override val unitLabelRes: Int
        get() = titleResId
    override fun getUnitLabel(useInternationalUnits: Boolean) = if (useInternationalUnits) "km/h" else ""
}
