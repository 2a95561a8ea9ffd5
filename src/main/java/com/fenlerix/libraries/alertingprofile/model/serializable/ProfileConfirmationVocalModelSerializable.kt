/*
 * Implements ProfileConfirmationVocalModel as a data class that kotlinx.serialization can encode
 * and decode.
 */
package com.fenlerix.libraries.alertingprofile.model.serializable

import com.fenlerix.libraries.alertingprofile.model.ProfileConfirmationVocalModel
import kotlinx.serialization.Serializable

/**
 * The generated serializer covers both constructor properties: id and the string-to-string
 * vocalization map.
 */
@Serializable
data class ProfileConfirmationVocalModelSerializable(override val id: String, override val vocalization: Map<String,String>) : ProfileConfirmationVocalModel
