/*
 * Placeholder information that reports itself invisible, shows no icon and returns an empty value,
 * an empty label and the empty string resource.
 */
package com.fenlerix.androidCommons.model.extrainformation

import com.fenlerix.coyote.services.alertingprofile.display.profile.InformationToDisplay
import tools.netsense.com.offlineMaps.R

class DummyInformationToDisplay: InformationToDisplay {
    override val isVisible: Boolean = false
    override val showIcon: Boolean
        get() = false
    override fun getUnitLabel(useInternationalUnits: Boolean) = ""
    override val unitLabelRes: Int = R.string.empty
    override fun getValue() = ""
}
