/*
 * Holds a profile's audio alert settings as a serializable value. Country codes and both alert
 * type fields are required, and every other field has a default.
 */
package com.fenlerix.libraries.alertingprofile.V1.model

import kotlinx.serialization.Serializable

@Serializable
data class ProfileAudioModelV1(
        val _country_codes: List<String>,
        val _play_speedlimit_change: Boolean = false,
        val _play_voice_announce: Boolean = false,
        val _start_beep: String = "",
        val _quarter_beep: String = "",
        val _overspeed_beep: String = "",
        val _overspeed_type: Int = 0,
        val _quarter_beep_politic: Int = 1,
        val _alert_stype: Int,
        val _alert_type: Int
)
