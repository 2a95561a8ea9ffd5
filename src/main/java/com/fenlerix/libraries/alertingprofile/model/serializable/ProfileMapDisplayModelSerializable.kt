package com.fenlerix.libraries.alertingprofile.model.serializable

import com.fenlerix.libraries.alertingprofile.DisplayTypeMode
import com.fenlerix.libraries.alertingprofile.IconDisplayType
import com.fenlerix.libraries.alertingprofile.MapPopupContent
import com.fenlerix.libraries.alertingprofile.model.ProfileMapDisplayModel
import kotlinx.serialization.Serializable

@Serializable
data class ProfileMapDisplayModelSerializable(private val _icon_display_type: IconDisplayType,
                                              private val _display_type_modes: Map<DisplayTypeMode, DisplayTypeSerializable>,
                                              private val _vector_map_match: Boolean,
                                              private val _map_geometry_color: String,
                                              private val _overlap_priority: Int,
                                              private val _display_around_in_navigation: Boolean = false,
                                              private val _icon_url: String = "",
                                              private val _anchor_icon_url: String = "",
                                              private val _map_popup_content: List<MapPopupContent>) : ProfileMapDisplayModel {

    override fun get_anchor_icon_url(): String = _anchor_icon_url

    /**
     * Returns false when the input omitted this field.
     */
    override fun get_display_around_in_navigation(): Boolean = _display_around_in_navigation

    /**
     * The map type here must stay serializable, so values are DisplayTypeSerializable.
     */
    override fun get_display_type_modes(): Map<DisplayTypeMode, DisplayTypeSerializable> = _display_type_modes

    override fun get_icon_display_type(): IconDisplayType = _icon_display_type

    override fun get_icon_url(): String = _icon_url

    override fun get_map_geometry_color(): String = _map_geometry_color

    override fun get_map_popup_content(): List<MapPopupContent> = _map_popup_content

    override fun get_overlap_priority(): Int = _overlap_priority

    override fun get_vector_map_match(): Boolean = _vector_map_match
}
