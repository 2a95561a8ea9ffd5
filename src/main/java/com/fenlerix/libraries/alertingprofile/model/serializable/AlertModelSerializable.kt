/*
 * Holds one alert as a kotlinx-serializable implementation of AlertModel: a required integer id
 * plus one optional map per profile kind, each keyed by an integer and valued by that kind's
 * serializable profile model.
 */
package com.fenlerix.libraries.alertingprofile.model.serializable

import com.fenlerix.libraries.alertingprofile.model.AlertModel
import kotlinx.serialization.Serializable

/**
 * Every map defaults to null, so input lacking a profile field still decodes and leaves that field
 * null.
 */
@Serializable
data class AlertModelSerializable(
    override val id: Int,
    override val profil_audio: Map<Int, ProfileAudioModelSerializable>? = null,
    override val profil_authorization:Map<Int,ProfileAuthorizationModelSerializable>? = null,
    override val profil_display:Map<Int,ProfileDisplayModelSerializable>? = null,
    override val profil_map: Map<Int,ProfileMapDisplayModelSerializable>? = null,
    override val profil_forecast: Map<Int,ProfileForecastDisplayModelSerializable>? = null,
    override val profil_extended_display: Map<Int,ProfileExtendedDisplayModelSerializable>? = null,
    override val profil_confirmation: Map<Int,ProfileConfirmationModelSerializable>? = null,
    override val profil_speed_limit: Map<Int,ProfileSpeedLimitModelSerializable>? = null,
    override val profil_fcd: Map<Int,ProfileFcdModelSerializable>? = null
) : AlertModel {
}
