/*
 * Holds an alerting profile's map display settings as a kotlinx.serialization data class that
 * satisfies ProfileMapDisplayModel by overriding each of its properties, so the model can be
 * encoded and decoded.
 */
package com.fenlerix.libraries.alertingprofile.model.serializable

import com.fenlerix.libraries.alertingprofile.DisplayTypeMode
import com.fenlerix.libraries.alertingprofile.IconDisplayType
import com.fenlerix.libraries.alertingprofile.MapPopupContent
import com.fenlerix.libraries.alertingprofile.model.ProfileMapDisplayModel
import kotlinx.serialization.Serializable

/**
 * The generated serializer treats every constructor parameter without a default, including the
 * trailing _map_popup_content, as required, so decoding input that lacks one fails. The three
 * parameters with defaults may be omitted and then take those defaults. Each property type,
 * including the DisplayTypeMode map keys, needs a serializer of its own.
 */
@Serializable
data class ProfileMapDisplayModelSerializable(override val _icon_display_type: IconDisplayType,
                                              override val _display_type_modes: Map<DisplayTypeMode, DisplayTypeSerializable>,
                                              override val _vector_map_match: Boolean,
                                              override val _map_geometry_color: String,
                                              override val _overlap_priority: Int,
                                              /**
                                               * False when the input omitted this field.
                                               */
                                              override val _display_around_in_navigation: Boolean = false,
                                              override val _icon_url: String = "",
                                              override val _anchor_icon_url: String = "",
                                              override val _map_popup_content: List<MapPopupContent>) : ProfileMapDisplayModel
