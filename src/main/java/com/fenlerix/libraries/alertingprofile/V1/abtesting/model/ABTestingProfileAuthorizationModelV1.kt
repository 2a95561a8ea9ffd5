/*
 * Serializable profile holding optional country codes, a display flag and two integer alert
 * values.
 */
package com.fenlerix.libraries.alertingprofile.V1.abtesting.model

import kotlinx.serialization.Serializable

/**
 * Each property defaults to null, so decoding accepts absent keys; the two alert values override
 * ABTestingProfile members.
 */
@Serializable
data class ABTestingProfileAuthorizationModelV1(
    val _country_codes: List<String>? = null,
    val _display_settings: Boolean? = null,
    override val _alert_stype: Int? = null,
    override val _alert_type: Int? = null
): ABTestingProfile()
