/*
 * Immutable record of one profile declaration's display fields that kotlinx.serialization can read
 * and write.
 */
package com.fenlerix.libraries.alertingprofile.V1.model

import kotlinx.serialization.Serializable

@Serializable
data class ProfileDeclarationDisplayModelV1(
    val _alert_stype: Int,
    val _alert_type: Int,
    val _country_codes: List<String>,
    val _is_on_user_direction: Boolean,
    val _is_poi_locked: Boolean,
    val _pack_level: Int,
    val _position: Int
)
