/*
 * Shows the time since an alert's last confirmation in minutes, with the clock icon and the unit
 * label "min".
 */
package com.fenlerix.androidCommons.model.extrainformation

import com.fenlerix.coyote.services.alertingprofile.display.profile.InformationToDisplay
import com.fenlerix.utils.commons.Duration
import tools.netsense.com.offlineMaps.R

class LastConfirmationDelayInformation(lastConfirmationDate: Duration): InformationToDisplay {
    override val iconType: IconType = IconType.CLOCK
    override val unitLabelRes: Int = R.string.empty
    override val showIcon: Boolean = true
    /**
     * A duration of at least zero becomes its rounded minute total, while a negative one, such as
     * minus five seconds, displays "--" instead of a number.
     */
    private val value = if (lastConfirmationDate.isAtLeast(Duration.ZERO)) lastConfirmationDate.getTotalMinutesRounded().toString() else "--"
    override fun getValue(): String = value
    override fun getUnitLabel(useInternationalUnits: Boolean): String = "min"
}
