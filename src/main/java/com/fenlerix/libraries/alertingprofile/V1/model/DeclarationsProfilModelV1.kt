/*
 * Wraps a list of ProfileDeclarationDisplayModelV1 entries under the single serialized key
 * profil_declaration.
 */
package com.fenlerix.libraries.alertingprofile.V1.model

import kotlinx.serialization.Serializable

@Serializable
data class DeclarationsProfilModelV1(val profil_declaration: List<ProfileDeclarationDisplayModelV1>)
