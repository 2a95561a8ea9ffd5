/*
 * Carries optional country codes, flags and ints decoded by kotlinx.serialization, and overrides
 * the two alert properties that ABTestingProfile declares.
 */
package com.fenlerix.libraries.alertingprofile.V1.abtesting.model

import kotlinx.serialization.Serializable

/**
 * Null defaults make every key optional when decoding.
 */
@Serializable
data class ABTestingProfileDisplayModelV1(
    val _country_codes: List<String>? = null,
    val _forecast_display_type: Int? = null,
    val _should_display_label: Boolean? = null,
    val _should_display_panel: Boolean? = null,
    val _should_display_quarter: Boolean? = null,
    override val _alert_stype: Int? = null,
    override val _alert_type: Int? = null
) : ABTestingProfile()
