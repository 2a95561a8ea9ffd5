package com.fenlerix.libraries.alertingprofile.model.serializable

import kotlinx.serialization.KSerializer

// Descriptor, serialize and deserialize are the plugin's, generated for the class (an external @Serializer for a
// @Serializable class gets a descriptor without its elements' serializers, which fails on the first decode).
object UserEventModelSerializer : KSerializer<UserEventModelSerializable> by UserEventModelSerializable.serializer()
