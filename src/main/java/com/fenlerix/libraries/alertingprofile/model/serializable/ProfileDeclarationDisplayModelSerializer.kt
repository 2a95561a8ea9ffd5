/*
 * Exposes a named KSerializer object for ProfileDeclarationDisplayModelSerializable.
 */
package com.fenlerix.libraries.alertingprofile.model.serializable

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializer

/**
 * Since no members are overridden, kotlinx.serialization supplies descriptor, serialize and
 * deserialize from the class's properties.
 */
@Serializer(forClass = ProfileDeclarationDisplayModelSerializable::class)
object ProfileDeclarationDisplayModelSerializer: KSerializer<ProfileDeclarationDisplayModelSerializable>
