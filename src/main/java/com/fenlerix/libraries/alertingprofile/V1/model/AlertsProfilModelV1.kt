/*
 * Holds an alerting profile's audio, authorization, display and map lists as a serializable class;
 * each list defaults to null when missing.
 */
package com.fenlerix.libraries.alertingprofile.V1.model

import kotlinx.serialization.Serializable

/**
 * The plugin generates the serializer that AlertsProfilModelV1Serializer delegates to, using
 * property names such as profil_audio as keys.
 */
@Serializable
data class AlertsProfilModelV1(val profil_audio: List<ProfileAudioModelV1>? = null,
                             val profil_authorization: List<ProfilAuthorizationModelV1>? = null,
                             val profil_display: List<ProfileDisplayModelV1>? = null,
                             val profil_map: List<ProfileMapModelV1>? = null)
