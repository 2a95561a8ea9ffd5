/*
 * Adapts an extended display model to AlertExtendedDisplayProfile by reading its focused icon URL
 * on every access.
 */
package com.fenlerix.libraries.alertingprofile.facade

import com.fenlerix.libraries.alertingprofile.AlertExtendedDisplayProfile
import com.fenlerix.libraries.alertingprofile.model.ProfileExtendedDisplayModel

data class AlertExtendedDisplayProfileImpl(val model : ProfileExtendedDisplayModel) : AlertExtendedDisplayProfile {
    override val focusedIconUrl: String
        get() = model._focused_icon_url
}
