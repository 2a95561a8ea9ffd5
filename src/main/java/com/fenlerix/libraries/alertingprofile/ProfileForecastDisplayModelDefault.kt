/*
 * Supplies a ProfileForecastDisplayModel with defaults for every field: empty icon URL, no icon
 * display, hidden geometry, black HTML color and left icon position.
 */
package com.fenlerix.libraries.alertingprofile

import com.fenlerix.libraries.alertingprofile.model.ProfileForecastDisplayModel
import com.fenlerix.libraries.common.Color

/**
 * Being a data class, instances can be copied while changing only selected fields.
 */
data class ProfileForecastDisplayModelDefault (
    override val _icon_url: String = "",
    override val _icon_display_type: IconDisplayType = IconDisplayType.NONE,
    override val _should_display_geometry: Boolean = false,
    override val _geometry_color : String = Color.Black.toHtml(),
    override val _icon_position: IconPosition = IconPosition.LEFT
): ProfileForecastDisplayModel
