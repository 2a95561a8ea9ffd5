/*
 * Serializable A/B-testing profile holding alert type and subtype, country codes and optional
 * display settings.
 */
package com.fenlerix.libraries.alertingprofile.V1.abtesting.model

import kotlinx.serialization.Serializable

/**
 * Decoding needs both alert fields and _country_codes; the other fields become null when absent.
 */
@Serializable
data class ABTestingProfileDeclarationDisplayModelV1(
        override val _alert_stype: Int?,
        override val _alert_type: Int?,
        val _country_codes: List<String>,
        val _is_on_user_direction: Boolean? = null,
        val _is_poi_locked: Boolean? = null,
        val _pack_level: Int? = null,
        val _position: Int? = null
) : ABTestingProfile()
