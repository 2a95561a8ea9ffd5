/*
 * Describes how a forecast alert appears: icon type, position and URL, and whether its geometry is
 * drawn and in which color.
 */
package com.fenlerix.libraries.alertingprofile.model

import com.fenlerix.libraries.alertingprofile.IconDisplayType
import com.fenlerix.libraries.alertingprofile.IconPosition

interface ProfileForecastDisplayModel {
    val _icon_display_type : IconDisplayType
    val _icon_position :  IconPosition
    val _icon_url : String
    val _should_display_geometry : Boolean
    val _geometry_color : String
}
