/*
 * Describes how an alert is drawn on the map: icon and anchor icon, overlap priority, vector map
 * matching, popup content, geometry color, navigation display, and display rules for each mode.
 */
package com.fenlerix.libraries.alertingprofile.model

import com.fenlerix.libraries.alertingprofile.DisplayTypeMode
import com.fenlerix.libraries.alertingprofile.IconDisplayType
import com.fenlerix.libraries.alertingprofile.MapPopupContent

interface ProfileMapDisplayModel {
    val _icon_url: String
    val _anchor_icon_url : String
    val _icon_display_type : IconDisplayType
    val _overlap_priority : Int
    val _vector_map_match : Boolean
    val _map_popup_content : List<MapPopupContent>
    val _map_geometry_color : String
    val _display_around_in_navigation : Boolean
    val _display_type_modes : Map<DisplayTypeMode, DisplayType>

    /**
     * Sets the zoom thresholds for one display mode, separately for icon and vector, with a flag
     * that turns each of them off.
     */
    interface DisplayType {
        val _icon_start_appearance_zoom_level: Int
        val _vector_start_appearance_zoom_level: Int
        val _max_icon_zoom_level: Int
        val _max_vector_zoom_level: Int
        val _should_display_icon: Boolean
        val _should_display_vector: Boolean
    }
}
