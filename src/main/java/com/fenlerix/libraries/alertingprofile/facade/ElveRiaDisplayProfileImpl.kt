/*
 * Adapts a forecast display model to ElveRiaDisplayProfile. The icon URL, display type, position
 * and geometry flag pass through unchanged, and only the geometry color is converted from its
 * string form.
 */
package com.fenlerix.libraries.alertingprofile.facade

import com.fenlerix.libraries.alertingprofile.ElveRiaDisplayProfile
import com.fenlerix.libraries.alertingprofile.IconDisplayType
import com.fenlerix.libraries.alertingprofile.IconPosition
import com.fenlerix.libraries.alertingprofile.model.ProfileForecastDisplayModel
import com.fenlerix.libraries.common.Color

data class ElveRiaDisplayProfileImpl(val model : ProfileForecastDisplayModel ) : ElveRiaDisplayProfile {
    override val iconUrl: String
        get() = model._icon_url
    override val iconDisplayType: IconDisplayType
        get() = model._icon_display_type
    override val iconPosition: IconPosition
        get() = model._icon_position
    override fun shouldDisplayGeometry(): Boolean {
       return model._should_display_geometry
    }
    override val geometryColor: Color
        get() = Color.fromString(model._geometry_color)
}
