/*
 * Shows the remaining time in a jam as whole minutes, rounded by Duration and stored as text at
 * construction, with the timer icon shown. The unit label is "min" whichever unit flag is passed.
 */
package com.fenlerix.androidCommons.model.extrainformation

import com.fenlerix.coyote.services.alertingprofile.display.profile.InformationToDisplay
import com.fenlerix.utils.commons.Duration
import tools.netsense.com.offlineMaps.R

class CrossingTimeInformation(remainingTimeInJam: Duration): InformationToDisplay {
    override val iconType: IconType = IconType.TIMER
    override val showIcon: Boolean = true
    override val unitLabelRes: Int = R.string.empty
    private val value = remainingTimeInJam.getTotalMinutesRounded().toString()
    override fun getValue() = value
    override fun getUnitLabel(po_isKilometers: Boolean) = "min"
}
