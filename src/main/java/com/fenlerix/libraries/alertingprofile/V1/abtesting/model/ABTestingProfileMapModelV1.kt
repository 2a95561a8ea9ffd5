/*
 * Declares a serializable record of optional integer, boolean and string-list settings that
 * extends ABTestingProfile and supplies the two properties that class lets it override.
 */
package com.fenlerix.libraries.alertingprofile.V1.abtesting.model

import kotlinx.serialization.Serializable

/**
 * Every property is nullable and defaults to null, so kotlinx.serialization treats each key as
 * optional and decoding input that omits one leaves it null instead of failing. The data class
 * derives equality, hashing and copy from all twenty-two properties, comparing the country code
 * list by its contents.
 */
@Serializable
data class ABTestingProfileMapModelV1(
    override val _alert_stype: Int? = null,
    override val _alert_type: Int? = null,
    val _country_codes: List<String>? = null,
    val _icon_display_type: Int? = null,
    val _icon_start_appearance_zoom_level_radar: Int? = null,
    val _max_icon_zoom_level_detail: Int? = null,
    val _max_icon_zoom_level_guidance: Int? = null,
    val _max_icon_zoom_level_map: Int? = null,
    val _max_vector_zoom_level_detail: Int? = null,
    val _max_vector_zoom_level_guidance: Int? = null,
    val _max_vector_zoom_level_map: Int? = null,
    val _overlap_priority: Int? = null,
    val _should_display_icon_on_detail: Boolean? = null,
    val _should_display_icon_on_guidance: Boolean? = null,
    val _should_display_icon_on_map: Boolean? = null,
    val _should_display_icon_on_radar: Boolean? = null,
    val _should_display_vector_on_detail: Boolean? = null,
    val _should_display_vector_on_guidance: Boolean? = null,
    val _should_display_vector_on_map: Boolean? = null,
    val _should_display_vector_on_radar: Boolean? = null,
    val _vector_map_match: Boolean? = null,
    val _vector_start_appearance_zoom_level_radar: Int? = null
) : ABTestingProfile()
