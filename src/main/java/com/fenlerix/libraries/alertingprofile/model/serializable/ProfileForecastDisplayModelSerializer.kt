/*
 * Converts ProfileForecastDisplayModelSerializable to and from a kotlinx.serialization format by
 * hand, one element at a time. The descriptor fixes five named elements at indices 0 to 4.
 * serialize writes them in index order, while deserialize accepts them in whatever order the
 * decoder reports and records each one as a bit in a mask. Only after the structure is closed does
 * deserialize check that every bit is set, so it never builds a partly read object. A missing
 * element raises MissingFieldException with that element's name.
 */
package com.fenlerix.libraries.alertingprofile.model.serializable

import com.fenlerix.libraries.alertingprofile.IconDisplayType
import com.fenlerix.libraries.alertingprofile.IconPosition
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.SerializationException
import kotlinx.serialization.serializer
import kotlinx.serialization.builtins.serializer

object ProfileForecastDisplayModelSerializer : KSerializer<ProfileForecastDisplayModelSerializable> {

    /**
     * The element order here defines the indices that serialize and deserialize use. Inserting or
     * reordering an element shifts those indices, so both methods must change with it.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.fenlerix.libraries.alertingprofile.model.serializable.ProfileForecastDisplayModelSerializable") {
        element("_icon_url", String.serializer().descriptor)
        element("_icon_display_type", serializer<IconDisplayType>().descriptor)
        element("_should_display_geometry", Boolean.serializer().descriptor)
        element("_geometry_color", String.serializer().descriptor)
        element("_icon_position", serializer<IconPosition>().descriptor)
    }

    override fun serialize(encoder: Encoder, obj: ProfileForecastDisplayModelSerializable) {
        // Every encode call below must sit between this beginStructure and the endStructure at the
        // end. Each call passes the same descriptor so the encoder can find element names by
        // index.
        val compositeOutput = encoder.beginStructure(descriptor)
        compositeOutput.encodeStringElement(
            descriptor,
            0,
            obj._icon_url
        )
        // Non-primitive values are written through the serializer that kotlinx.serialization's
        // serializer<T>() lookup resolves for their type, not through a primitive encode call.
        compositeOutput.encodeSerializableElement(
            descriptor,
            1,
            serializer<IconDisplayType>(),
            obj._icon_display_type
        )
        compositeOutput.encodeBooleanElement(
            descriptor,
            2,
            obj._should_display_geometry
        )
        compositeOutput.encodeStringElement(
            descriptor,
            3,
            obj._geometry_color
        )
        compositeOutput.encodeSerializableElement(
            descriptor,
            4,
            serializer<IconPosition>(),
            obj._icon_position
        )
        compositeOutput.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): ProfileForecastDisplayModelSerializable {
        // The string and object fields stay unassigned until their element arrives. Reading one
        // earlier would throw, and the mask checks after the loop stop that from happening.
        lateinit var _icon_url: String
        lateinit var _icon_display_type: IconDisplayType
        // A Boolean cannot be lateinit, so it starts at false. Bit 2 of the mask, not this value,
        // decides whether the element was actually read.
        var _should_display_geometry: Boolean = false
        lateinit var _geometry_color: String
        lateinit var _icon_position: IconPosition
        val compositeInput = decoder.beginStructure(descriptor)
        var input = compositeInput.decodeElementIndex(descriptor)
        // Bit n is set once element n has been decoded. For example, input holding only _icon_url
        // and _icon_position leaves 0b10001 (17), and the check on bit 1 then throws for
        // _icon_display_type.
        var bitMask = 0
        // Indices arrive in whatever order the format supplies. Any index other than 0 to 4, -1 or
        // -2 throws SerializationException.
        loop@ while (input != CompositeDecoder.DECODE_DONE) {
            when (input) {
                0 -> {
                    _icon_url = compositeInput.decodeStringElement(descriptor, 0)
                    bitMask = bitMask or (1 shl 0)
                }
                1 -> {
                    val iconDisplayTypeSerializer = serializer<IconDisplayType>()
                    // If this element already appeared earlier in the same object, the previous
                    // value is passed to the decoder as the old value. Otherwise a fresh value is
                    // decoded.
                    _icon_display_type = if (bitMask and 0b0010 != 0)
                        compositeInput.decodeSerializableElement(descriptor, 1, iconDisplayTypeSerializer, _icon_display_type)
                    else
                        compositeInput.decodeSerializableElement(descriptor, 1, iconDisplayTypeSerializer)
                    bitMask = bitMask or (1 shl 1)
                }
                2 -> {
                    _should_display_geometry = compositeInput.decodeBooleanElement(
                        descriptor,
                        2
                    )
                    bitMask = bitMask or (1 shl 2)
                }
                3 -> {
                    _geometry_color = compositeInput.decodeStringElement(descriptor, 3)
                    bitMask = bitMask or (1 shl 3)
                }
                4 -> {
                    val iconPositionSerializer = serializer<IconPosition>()
                    // This uses the same repeat handling as index 1, with bit 4 (0b10000) standing
                    // for _icon_position.
                    _icon_position = if (bitMask and 0b10000 != 0)
                        compositeInput.decodeSerializableElement(descriptor, 4, iconPositionSerializer, _icon_position)
                    else
                        compositeInput.decodeSerializableElement(descriptor, 4, iconPositionSerializer)
                    bitMask = bitMask or (1 shl 4)
                }
                // -2: every element is read in declaration order
                -2 -> {
                    _icon_url = compositeInput.decodeStringElement(descriptor, 0)
                    bitMask = bitMask or (1 shl 0)
                    val iconDisplayTypeSerializer = serializer<IconDisplayType>()
                    _icon_display_type = if (bitMask and 0b0010 != 0)
                        compositeInput.decodeSerializableElement(descriptor, 1, iconDisplayTypeSerializer, _icon_display_type)
                    else
                        compositeInput.decodeSerializableElement(descriptor, 1, iconDisplayTypeSerializer)
                    bitMask = bitMask or (1 shl 1)
                    _should_display_geometry = compositeInput.decodeBooleanElement(
                        descriptor,
                        2
                    )
                    bitMask = bitMask or (1 shl 2)
                    _geometry_color = compositeInput.decodeStringElement(descriptor, 3)
                    bitMask = bitMask or (1 shl 3)
                    val iconPositionSerializer = serializer<IconPosition>()
                    _icon_position = if (bitMask and 0b10000 != 0)
                        compositeInput.decodeSerializableElement(descriptor, 4, iconPositionSerializer, _icon_position)
                    else
                        compositeInput.decodeSerializableElement(descriptor, 4, iconPositionSerializer)
                    bitMask = bitMask or (1 shl 4)
                    // All five bits are set at this point, so the loop ends without asking for
                    // another index.
                    break@loop
                }
                -1 -> break@loop
                else -> throw SerializationException("Unknown element index $input")
            }
            // The next index is requested only after the current element's value has been
            // consumed, because the decoder reads that value from its current position.
            input = compositeInput.decodeElementIndex(descriptor)
        }
        // The structure is closed before the required-field checks, so a missing element is
        // reported only after the decoder has finished with this object.
        compositeInput.endStructure(descriptor)
        // The checks run in index order, so when several elements are missing, the exception names
        // the one with the lowest index.
        if (bitMask and 0b00001 == 0) throw MissingFieldException("_icon_url", descriptor.serialName)
        if (bitMask and 0b00010 == 0) throw MissingFieldException("_icon_display_type", descriptor.serialName)
        if (bitMask and 0b00100 == 0) throw MissingFieldException("_should_display_geometry", descriptor.serialName)
        if (bitMask and 0b01000 == 0) throw MissingFieldException("_geometry_color", descriptor.serialName)
        if (bitMask and 0b10000 == 0) throw MissingFieldException("_icon_position", descriptor.serialName)
        // Reaching this line means all five bits are set, so every lateinit variable has been
        // assigned and the constructor receives only decoded values.
        return ProfileForecastDisplayModelSerializable(
            _icon_url,
            _icon_display_type,
            _should_display_geometry,
            _geometry_color,
            _icon_position
        )
    }

}
