/*
 * Converts ProfilAuthorizationModelV1 to and from a four-element kotlinx.serialization structure.
 * serialize writes each property at its descriptor index. deserialize collects the values in local
 * variables while a bit mask records which elements were seen. Only after endStructure does it
 * check that all four arrived, and then it calls the constructor.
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

object ProfilAuthorizationModelV1Serializer : KSerializer<ProfilAuthorizationModelV1> {
    /**
     * Declaration order fixes the indices: _country_codes is 0, _display_settings 1, _alert_stype
     * 2 and _alert_type 3, and both methods use these numbers directly.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.fenlerix.libraries.alertingprofile.V1.model.ProfilAuthorizationModelV1") {
            element("_country_codes", ListSerializer(String.serializer()).descriptor)
            element("_display_settings", Boolean.serializer().descriptor)
            element("_alert_stype", Int.serializer().descriptor)
            element("_alert_type", Int.serializer().descriptor)
        }

    override fun serialize(encoder: Encoder, obj: ProfilAuthorizationModelV1) {
        val compositeOutput = encoder.beginStructure(descriptor)

        // The list goes through a serializer, while the Boolean and the two Ints use the primitive
        // element encoders.
        compositeOutput.encodeSerializableElement(descriptor, 0, ListSerializer(String.serializer()), obj._country_codes)
        compositeOutput.encodeBooleanElement(descriptor, 1, obj._display_settings)
        compositeOutput.encodeIntElement(descriptor, 2, obj._alert_stype)

        compositeOutput.encodeIntElement(descriptor, 3, obj._alert_type)

        compositeOutput.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): ProfilAuthorizationModelV1 {
        val dec = decoder.beginStructure(descriptor)
        val listSerializer = ListSerializer(String.serializer())
        // One bit per element: 1 for _country_codes, 2 for _display_settings, 4 for _alert_stype
        // and 8 for _alert_type.
        var bitMask0 = 0
        var data0: List<String>? = null
        // These start values are placeholders, because a field whose bit stays clear is rejected
        // after the loop and so never reaches the model.
        var data1 = false
        var data2 = 0
        var data3 = 0

        loop@ while (true) {
            // Each pass takes the sequential path (READ_ALL) or the next element index, and
            // DECODE_DONE ends the loop.
            when (val i = if (dec.decodeSequentially()) READ_ALL else dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop

                // The decoder delivers every element in order, no indices follow
                READ_ALL -> {
                    // Sequential mode reads all four elements in descriptor order without looking
                    // up any index.
                    data0 = if ((bitMask0 and 1) != 0) dec.decodeSerializableElement(descriptor, 0, listSerializer, data0 as List<String>) else dec.decodeSerializableElement(descriptor, 0, listSerializer)
                    data1 = dec.decodeBooleanElement(descriptor, 1)
                    data2 = dec.decodeIntElement(descriptor, 2)
                    data3 = dec.decodeIntElement(descriptor, 3)
                    // 15 is 1|2|4|8, which marks all four elements present at once.
                    bitMask0 = bitMask0 or 15
                    break@loop
                }

                0 -> {
                    // A repeated _country_codes passes the earlier list as the previous value.
                    data0 = if ((bitMask0 and 1) != 0) dec.decodeSerializableElement(descriptor, i, listSerializer, data0 as List<String>) else dec.decodeSerializableElement(descriptor, i, listSerializer)
                    bitMask0 = bitMask0 or 1
                }
                1 -> {
                    // A later occurrence of a primitive element simply overwrites the earlier
                    // value.
                    data1 = dec.decodeBooleanElement(descriptor, i)
                    bitMask0 = bitMask0 or 2
                }
                2 -> {
                    data2 = dec.decodeIntElement(descriptor, i)
                    bitMask0 = bitMask0 or 4
                }
                3 -> {
                    data3 = dec.decodeIntElement(descriptor, i)
                    bitMask0 = bitMask0 or 8
                }

                else -> throw SerializationException("Unknown element index $i")
            }
        }

        dec.endStructure(descriptor)

        // The checks run in element order, so the first missing field is the one reported. For
        // example, an input holding only _country_codes and _alert_type ends with mask 1|8 = 9,
        // and the bit 2 test throws for _display_settings.
        if ((bitMask0 and 1) == 0) throw MissingFieldException("_country_codes", descriptor.serialName)
        if ((bitMask0 and 2) == 0) throw MissingFieldException("_display_settings", descriptor.serialName)
        if ((bitMask0 and 4) == 0) throw MissingFieldException("_alert_stype", descriptor.serialName)
        if ((bitMask0 and 8) == 0) throw MissingFieldException("_alert_type", descriptor.serialName)

        // data0 is non-null here because bit 1 was checked above.
        return ProfilAuthorizationModelV1(data0 as List<String>, data1, data2, data3)
    }
}
