/*
 * Data class that kotlinx.serialization can encode and decode for the authorization model, holding
 * a display flag and an optional settings group.
 */
package com.fenlerix.libraries.alertingprofile.model.serializable

import com.fenlerix.libraries.alertingprofile.SettingsGroup
import com.fenlerix.libraries.alertingprofile.model.ProfileAuthorizationModel
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * The settings group uses the serializer registered for it in the SerializersModule, and decodes
 * as null when missing from the input.
 */
@Serializable
data class ProfileAuthorizationModelSerializable(override val _display_settings: Boolean,
                                                          @Contextual
                                                          override val _settings_group: SettingsGroup? = null) :
    ProfileAuthorizationModel
