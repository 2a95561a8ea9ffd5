/*
 * Converts DeclarationsProfilModelV1 to and from a kotlinx.serialization structure that has one
 * element, profil_declaration, a list of ProfileDeclarationDisplayModelV1. serialize writes that
 * list at index 0 between beginStructure and endStructure. deserialize reads elements until the
 * decoder is done and records in a bit mask which ones arrived. It refuses to build the model when
 * the list never came.
 */
package com.fenlerix.libraries.alertingprofile.V1.model

import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

/**
 * Marks a decoder that reads every element in order (decodeSequentially), where the element
 * indices are not asked for.
 */
private const val READ_ALL = -2

object DeclarationsProfilModelV1Serializer : KSerializer<DeclarationsProfilModelV1> {
    /**
     * The serial name and the single element declared here fix index 0, which both serialize and
     * deserialize use for profil_declaration.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.fenlerix.libraries.alertingprofile.V1.model.DeclarationsProfilModelV1") {
            element("profil_declaration", ListSerializer(ProfileDeclarationDisplayModelV1.serializer()).descriptor)
        }

    override fun serialize(encoder: Encoder, obj: DeclarationsProfilModelV1) {
        val compositeOutput = encoder.beginStructure(descriptor)

        compositeOutput.encodeSerializableElement(descriptor, 0, ListSerializer(ProfileDeclarationDisplayModelV1.serializer()), obj.profil_declaration)

        compositeOutput.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): DeclarationsProfilModelV1 {
        val dec = decoder.beginStructure(descriptor)
        // Built once so that every occurrence of element 0 is decoded with the same list
        // serializer.
        val listSerializer = ListSerializer(ProfileDeclarationDisplayModelV1.serializer())
        // Bit 0 (value 1) is set once profil_declaration has been read, and the check after the
        // loop tests it.
        var bitMask0 = 0
        var data0: List<ProfileDeclarationDisplayModelV1>? = null

        loop@ while (true) {
            // Each pass either takes the sequential path, flagged by READ_ALL, or asks the decoder
            // for the next element index, which is DECODE_DONE at the end of the input.
            when (val i = if (dec.decodeSequentially()) READ_ALL else dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop

                // The decoder delivers every element in order, no indices follow
                READ_ALL -> {
                    // If the list was already read, it is handed back as the previous value so the
                    // decoder can build on it rather than start over.
                    data0 = if ((bitMask0 and 1) != 0) dec.decodeSerializableElement(descriptor, 0, listSerializer, data0 as List<ProfileDeclarationDisplayModelV1>) else dec.decodeSerializableElement(descriptor, 0, listSerializer)
                    bitMask0 = bitMask0 or 1
                    // Sequential mode has read all there is, so the loop ends without waiting for
                    // DECODE_DONE.
                    break@loop
                }

                0 -> {
                    // A repeated profil_declaration key lands here again and takes the same
                    // previous-value path.
                    data0 = if ((bitMask0 and 1) != 0) dec.decodeSerializableElement(descriptor, i, listSerializer, data0 as List<ProfileDeclarationDisplayModelV1>) else dec.decodeSerializableElement(descriptor, i, listSerializer)
                    bitMask0 = bitMask0 or 1
                }

                else -> throw SerializationException("Unknown element index $i")
            }
        }

        dec.endStructure(descriptor)

        // An input with no profil_declaration at all, such as an empty object, leaves bit 0 clear
        // and fails here.
        if ((bitMask0 and 1) == 0) throw MissingFieldException("profil_declaration", descriptor.serialName)

        // The cast holds because the bit check above proves that data0 was assigned.
        return DeclarationsProfilModelV1(data0 as List<ProfileDeclarationDisplayModelV1>)
    }
}
