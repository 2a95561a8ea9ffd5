/*
 * Converts ProfileAudioModelV1 to and from any kotlinx.serialization format by hand, through a
 * descriptor of ten named elements indexed 0 to 9. Both directions refer to elements by these
 * indices, so the descriptor order, the when branches, the flag bits and the constructor argument
 * order must stay in step. Decoding records each element it reads as a bit in an Int, then rejects
 * input that lacks any of the three required elements. Encoding leaves out optional elements that
 * still hold their default, unless the encoder asks for defaults.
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

object ProfileAudioModelV1Serializer : KSerializer<ProfileAudioModelV1> {
    /**
     * Element order here fixes the indices 0 to 9 used below. The seven elements marked optional
     * are exactly the ones with constructor defaults, while _country_codes, _alert_stype and
     * _alert_type must be present.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.fenlerix.libraries.alertingprofile.V1.model.ProfileAudioModelV1") {
        element("_country_codes", ListSerializer(String.serializer()).descriptor)
        element("_play_speedlimit_change", Boolean.serializer().descriptor, isOptional = true)
        element("_play_voice_announce", Boolean.serializer().descriptor, isOptional = true)
        element("_start_beep", String.serializer().descriptor, isOptional = true)
        element("_quarter_beep", String.serializer().descriptor, isOptional = true)
        element("_overspeed_beep", String.serializer().descriptor, isOptional = true)
        element("_overspeed_type", Int.serializer().descriptor, isOptional = true)
        element("_quarter_beep_politic", Int.serializer().descriptor, isOptional = true)
        element("_alert_stype", Int.serializer().descriptor)
        element("_alert_type", Int.serializer().descriptor)
    }

    override fun deserialize(decoder: Decoder): ProfileAudioModelV1 {
        // All reads go through dec, which is closed with endStructure once the loop ends.
        val dec = decoder.beginStructure(descriptor)
        // bit n is set once element n has been read
        var flags = 0
        // Nullable with no default because the element is required; the flag check after the loop
        // ensures it was set before the !! in the constructor call.
        var _country_codes: List<String>? = null
        // Optional locals start at the same values as the data class defaults, so an absent
        // element yields the constructor default.
        var _play_speedlimit_change: Boolean = false
        var _play_voice_announce: Boolean = false
        var _start_beep: String = ""
        var _quarter_beep: String = ""
        var _overspeed_beep: String = ""
        var _overspeed_type: Int = 0
        var _quarter_beep_politic: Int = 1
        // These two are required, so the 0 is only a starting value; a missing element is caught
        // by its flag bit, not by this value.
        var _alert_stype: Int = 0
        var _alert_type: Int = 0
        deserode@ while (true) {
            // In sequential mode no index is requested, and the READ_ALL branch reads all ten
            // elements in descriptor order. Otherwise each loop pass gets one index, or
            // DECODE_DONE at the end of the structure.
            when (val i = if (dec.decodeSequentially()) READ_ALL else dec.decodeElementIndex(descriptor)) {
                // Reads every element once, in order 0 to 9, then leaves the loop at once, because
                // no index is read in this mode.
                READ_ALL -> {
                    _country_codes = if (flags and 0b1 != 0) dec.decodeSerializableElement(descriptor, 0, ListSerializer(String.serializer()), _country_codes!!) else dec.decodeSerializableElement(descriptor, 0, ListSerializer(String.serializer()))
                    flags = flags or 0b1

                    _play_speedlimit_change = dec.decodeBooleanElement(descriptor, 1)
                    flags = flags or 0b10

                    _play_voice_announce = dec.decodeBooleanElement(descriptor, 2)
                    flags = flags or 0b100

                    _start_beep = dec.decodeStringElement(descriptor, 3)
                    flags = flags or 0b1000

                    _quarter_beep = dec.decodeStringElement(descriptor, 4)
                    flags = flags or 0b10000

                    _overspeed_beep = dec.decodeStringElement(descriptor, 5)
                    flags = flags or 0b100000

                    _overspeed_type = dec.decodeIntElement(descriptor, 6)
                    flags = flags or 0b1000000

                    _quarter_beep_politic = dec.decodeIntElement(descriptor, 7)
                    flags = flags or 0b10000000

                    _alert_stype = dec.decodeIntElement(descriptor, 8)
                    flags = flags or 0b100000000

                    _alert_type = dec.decodeIntElement(descriptor, 9)
                    flags = flags or 0b1000000000
                    break@deserode
                }
                // Elements never seen keep their starting values and leave their flag bits unset.
                CompositeDecoder.DECODE_DONE -> {
                    break@deserode
                }
                // If _country_codes appears a second time, the earlier list is passed as the
                // previous value, so the list serializer can merge into it.
                0 -> {
                    _country_codes = if (flags and 0b1 != 0) dec.decodeSerializableElement(descriptor, 0, ListSerializer(String.serializer()), _country_codes!!) else dec.decodeSerializableElement(descriptor, 0, ListSerializer(String.serializer()))
                    flags = flags or 0b1
                }
                // A repeated scalar element simply overwrites the earlier value.
                1 -> {
                    _play_speedlimit_change = dec.decodeBooleanElement(descriptor, 1)
                    flags = flags or 0b10
                }
                2 -> {
                    _play_voice_announce = dec.decodeBooleanElement(descriptor, 2)
                    flags = flags or 0b100
                }
                3 -> {
                    _start_beep = dec.decodeStringElement(descriptor, 3)
                    flags = flags or 0b1000
                }
                4 -> {
                    _quarter_beep = dec.decodeStringElement(descriptor, 4)
                    flags = flags or 0b10000
                }
                5 -> {
                    _overspeed_beep = dec.decodeStringElement(descriptor, 5)
                    flags = flags or 0b100000
                }
                6 -> {
                    _overspeed_type = dec.decodeIntElement(descriptor, 6)
                    flags = flags or 0b1000000
                }
                7 -> {
                    _quarter_beep_politic = dec.decodeIntElement(descriptor, 7)
                    flags = flags or 0b10000000
                }
                8 -> {
                    _alert_stype = dec.decodeIntElement(descriptor, 8)
                    flags = flags or 0b100000000
                }
                9 -> {
                    _alert_type = dec.decodeIntElement(descriptor, 9)
                    flags = flags or 0b1000000000
                }
                else -> throw SerializationException("Unknown element index $i")
            }
        }
        dec.endStructure(descriptor)

        // Only bits 0, 8 and 9 are checked, since only those elements are required. For example,
        // flags 0b100000001 (257) means _country_codes and _alert_stype were read; bit 9 is zero,
        // so _alert_type is reported missing.
        if (flags and 0b1 == 0) {
            throw MissingFieldException("_country_codes", descriptor.serialName)
        }
        if (flags and 0b100000000 == 0) {
            throw MissingFieldException("_alert_stype", descriptor.serialName)
        }
        if (flags and 0b1000000000 == 0) {
            throw MissingFieldException("_alert_type", descriptor.serialName)
        }
        // Arguments follow the constructor's parameter order, which matches element indices 0 to
        // 9.
        return ProfileAudioModelV1(_country_codes!!, _play_speedlimit_change, _play_voice_announce, _start_beep, _quarter_beep, _overspeed_beep, _overspeed_type, _quarter_beep_politic, _alert_stype, _alert_type)
    }

    override fun serialize(encoder: Encoder, obj: ProfileAudioModelV1) {
        val output = encoder.beginStructure(descriptor)
        output.encodeSerializableElement(descriptor, 0, ListSerializer(String.serializer()), obj._country_codes)
        // An optional element is skipped when it equals its default and the encoder does not
        // request defaults. Decoding the absent element restores that same default, so the value
        // survives a round trip.
        if (obj._play_speedlimit_change || output.shouldEncodeElementDefault(descriptor, 1)) {
            output.encodeBooleanElement(descriptor, 1, obj._play_speedlimit_change)
        }
        if (obj._play_voice_announce || output.shouldEncodeElementDefault(descriptor, 2)) {
            output.encodeBooleanElement(descriptor, 2, obj._play_voice_announce)
        }
        if (obj._start_beep != "" || output.shouldEncodeElementDefault(descriptor, 3)) {
            output.encodeStringElement(descriptor, 3, obj._start_beep)
        }
        if (obj._quarter_beep != "" || output.shouldEncodeElementDefault(descriptor, 4)) {
            output.encodeStringElement(descriptor, 4, obj._quarter_beep)
        }
        if (obj._overspeed_beep != "" || output.shouldEncodeElementDefault(descriptor, 5)) {
            output.encodeStringElement(descriptor, 5, obj._overspeed_beep)
        }
        if (obj._overspeed_type != 0 || output.shouldEncodeElementDefault(descriptor, 6)) {
            output.encodeIntElement(descriptor, 6, obj._overspeed_type)
        }
        // This default is 1, not 0. For example, a value of 1 is omitted unless defaults are
        // requested, while 2 is written and read back as 2.
        if (obj._quarter_beep_politic != 1 || output.shouldEncodeElementDefault(descriptor, 7)) {
            output.encodeIntElement(descriptor, 7, obj._quarter_beep_politic)
        }
        // The two required ints and _country_codes are written unconditionally, matching the
        // decoder's missing-field checks.
        output.encodeIntElement(descriptor, 8, obj._alert_stype)
        output.encodeIntElement(descriptor, 9, obj._alert_type)
        output.endStructure(descriptor)
    }
}
