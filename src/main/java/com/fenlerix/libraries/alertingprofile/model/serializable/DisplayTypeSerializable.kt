/*
 * Gives ProfileMapDisplayModel.DisplayType a kotlinx-serializable data class holding icon and
 * vector zoom levels and display flags.
 */
package com.fenlerix.libraries.alertingprofile.model.serializable

import com.fenlerix.libraries.alertingprofile.model.ProfileMapDisplayModel
import kotlinx.serialization.Serializable

/**
 * Every zoom level defaults to 20 and both flags to false, so decoding fills any absent field with
 * these, leaving icons and vectors hidden.
 */
@Serializable
data class DisplayTypeSerializable(override val _icon_start_appearance_zoom_level: Int = 20,
                                   override val _max_icon_zoom_level: Int = 20,
                                   override val _max_vector_zoom_level: Int = 20,
                                   override val _should_display_icon: Boolean = false,
                                   override val _should_display_vector: Boolean = false,
                                   override val _vector_start_appearance_zoom_level: Int = 20
) : ProfileMapDisplayModel.DisplayType
