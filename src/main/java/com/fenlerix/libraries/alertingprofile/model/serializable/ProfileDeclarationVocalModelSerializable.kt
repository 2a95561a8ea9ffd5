/*
 * Gives ProfileDeclarationVocalModel a concrete data class that kotlinx.serialization can encode
 * and decode, holding an id and three string-to-string maps.
 */
package com.fenlerix.libraries.alertingprofile.model.serializable

import com.fenlerix.libraries.alertingprofile.model.ProfileDeclarationVocalModel
import kotlinx.serialization.Serializable

/**
 * None of the parameters has a default value, so the generated serializer requires all four fields
 * in the input.
 */
@Serializable
data class ProfileDeclarationVocalModelSerializable (override val id: String,
                                                     override val understandings: Map<String, String>,
                                                     override val vocalization: Map<String, String>,
                                                     override val article: Map<String, String>) : ProfileDeclarationVocalModel
