/*
 * Serializable record pairing an _id with optional lists of profile models, one list per profile
 * category.
 */
package com.fenlerix.libraries.alertingprofile.V1.abtesting.model

import kotlinx.serialization.Serializable

@Serializable
data class ABTestingGenericModelV1 (
        val _id: String,
        val profil_audio: List<ABTestingProfileAudioModelV1>? = null,
        val profil_authorization: List<ABTestingProfileAuthorizationModelV1>? = null,
        val profil_display: List<ABTestingProfileDisplayModelV1>? = null,
        val profil_map: List<ABTestingProfileMapModelV1>? = null,
        val profil_declaration: List<ABTestingProfileDeclarationDisplayModelV1>? = null
)
