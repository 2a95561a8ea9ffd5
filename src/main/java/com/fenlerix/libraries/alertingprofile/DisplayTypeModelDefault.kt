/*
 * Default per-mode map display settings, with both icon and vector display off.
 */
package com.fenlerix.libraries.alertingprofile

import com.fenlerix.libraries.alertingprofile.model.ProfileMapDisplayModel

/**
 * Start appearance zoom 21 exceeds both max icon zoom 12 and max vector zoom 14, and both display
 * flags default to false.
 */
data class DisplayTypeModelDefault(
    override val _icon_start_appearance_zoom_level: Int = 21,
    override val _max_icon_zoom_level: Int = 12,
    override val _max_vector_zoom_level: Int = 14,
    override val _should_display_icon: Boolean = false,
    override val _should_display_vector: Boolean = false,
    override val _vector_start_appearance_zoom_level: Int = 21
) : ProfileMapDisplayModel.DisplayType {
     companion object {
        /**
         * Shared instance with every default value; being a data class, copy() can derive
         * variants.
         */
        val default = DisplayTypeModelDefault()
    }
}
