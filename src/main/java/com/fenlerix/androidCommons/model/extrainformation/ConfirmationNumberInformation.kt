/*
 * Shows an alert's confirmation count beside the confirmation icon, with an empty unit label and
 * the empty string resource.
 */
package com.fenlerix.androidCommons.model.extrainformation

import com.fenlerix.coyote.services.alertingprofile.display.profile.InformationToDisplay
import tools.netsense.com.offlineMaps.R

class ConfirmationNumberInformation constructor(confirmationNumber: Int) : InformationToDisplay {
    override val iconType: IconType = IconType.CONFIRMATION
    override val unitLabelRes: Int = R.string.empty
    /**
     * The number is converted once, so getValue returns the same string on every call.
     */
    private val value: String = confirmationNumber.toString()

    override fun getValue(): String = value

    override val showIcon: Boolean
        get() = true

    override fun getUnitLabel(useInternationalUnits: Boolean) = ""
}
