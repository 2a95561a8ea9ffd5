/*
 * Holds one alerting profile's display settings as a serializable value; all fields except the
 * country codes and the two alert integers carry defaults.
 */
package com.fenlerix.libraries.alertingprofile.V1.model

import kotlinx.serialization.Serializable

@Serializable
data class ProfileDisplayModelV1(
    val _country_codes: List<String>,
    val _forecast_display_type : Int = 1,
    val _should_display_label: Boolean = true,
    val _should_display_panel: Boolean = true,
    val _should_display_quarter: Boolean = true,
    val _alert_stype: Int,
    val _alert_type: Int,
    val _should_display_speed_limit: Boolean = true

)
