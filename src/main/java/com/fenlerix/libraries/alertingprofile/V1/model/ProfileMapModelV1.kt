/*
 * Holds one alerting-profile map entry: alert type and subtype codes, country codes, display flags
 * and zoom limits for icons and vectors on each view, and an overlap priority.
 */
package com.fenlerix.libraries.alertingprofile.V1.model

import kotlinx.serialization.Serializable

/**
 * Every property is required and has no default, so decoding input that lacks any key fails. With
 * default naming, each underscored property name is its encoded key, so renaming one changes the
 * format.
 */
@Serializable
data class ProfileMapModelV1(
        val _alert_stype: Int,
        val _alert_type: Int,
        val _country_codes: List<String>,
        val _icon_display_type: Int,
        val _icon_start_appearance_zoom_level_radar: Int,
        val _max_icon_zoom_level_detail: Int,
        val _max_icon_zoom_level_guidance: Int,
        val _max_icon_zoom_level_map: Int,
        val _max_vector_zoom_level_detail: Int,
        val _max_vector_zoom_level_guidance: Int,
        val _max_vector_zoom_level_map: Int,
        val _overlap_priority: Int,
        val _should_display_icon_on_detail: Boolean,
        val _should_display_icon_on_guidance: Boolean,
        val _should_display_icon_on_map: Boolean,
        val _should_display_icon_on_radar: Boolean,
        val _should_display_vector_on_detail: Boolean,
        val _should_display_vector_on_guidance: Boolean,
        val _should_display_vector_on_map: Boolean,
        val _should_display_vector_on_radar: Boolean,
        val _vector_map_match: Boolean,
        val _vector_start_appearance_zoom_level_radar: Int
)
