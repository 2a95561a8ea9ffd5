/*
 * Holds a list of country code strings, a Boolean display flag and two Int alert values, none of
 * which has a default.
 */
package com.fenlerix.libraries.alertingprofile.V1.model

import kotlinx.serialization.Serializable

@Serializable
data class ProfilAuthorizationModelV1(
                                        val _country_codes: List<String>,
                                        val _display_settings: Boolean,
                                        val _alert_stype: Int,
                                        val _alert_type: Int)
