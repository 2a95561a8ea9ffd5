/*
 * Exposes the serializer for the authorization model as a named object.
 */
package com.fenlerix.libraries.alertingprofile.model.serializable

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializer

/**
 * The empty body lets the plugin generate every serialization method.
 */
@Serializer(forClass = ProfileAuthorizationModelSerializable::class)
object ProfileAuthorizationModelSerializer : KSerializer<ProfileAuthorizationModelSerializable> {
}
