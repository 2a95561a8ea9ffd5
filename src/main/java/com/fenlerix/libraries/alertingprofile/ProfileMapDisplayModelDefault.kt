/*
 * Supplies a ProfileMapDisplayModel with defaults for every property, so instances can be built or
 * copied while overriding only chosen fields.
 */
package com.fenlerix.libraries.alertingprofile

import com.fenlerix.libraries.alertingprofile.model.ProfileMapDisplayModel
import com.fenlerix.libraries.common.Color

data class ProfileMapDisplayModelDefault (
        override val _icon_display_type: IconDisplayType = IconDisplayType.NONE,
        override val _display_type_modes: Map<DisplayTypeMode, ProfileMapDisplayModel.DisplayType> = mapOf(
                DisplayTypeMode.MAP to DisplayTypeModelDefault(),
                DisplayTypeMode.GUIDANCE to DisplayTypeModelDefault(),
                DisplayTypeMode.DETAIL to DisplayTypeModelDefault(),
                DisplayTypeMode.RADAR to DisplayTypeModelDefault()
        ),
        override val _vector_map_match: Boolean = false,
        override val _map_geometry_color : String = Color.Black.toHtml(),
        override val _overlap_priority: Int = 0,
        override val _map_popup_content: List<MapPopupContent> = emptyList(),
        override val _icon_url: String = "",
        override val _anchor_icon_url: String = "",
        override val _display_around_in_navigation: Boolean = false
): ProfileMapDisplayModel
