/*
 * Writes and reads ProfileDisplayModelV1 field by field, against a descriptor whose element order
 * fixes the indices 0 to 7 used throughout. serialize always writes the list and the two alert
 * integers, and leaves out the other fields while they hold their defaults unless the format asks
 * for defaults. deserialize reads all eight elements in one sequential pass, or loops on the
 * indices the format reports, and records each element it sees as a bit in bitMask0. Once the
 * structure ends, a missing required field raises MissingFieldException and a missing optional one
 * falls back to its data class default.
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

object ProfileDisplayModelV1Serializer : KSerializer<ProfileDisplayModelV1> {
    /**
     * Each element's position here is its index in serialize and deserialize, so reordering or
     * inserting elements means changing every index and bit below; isOptional marks exactly the
     * fields that have defaults, and the serial name appears in MissingFieldException messages.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.fenlerix.libraries.alertingprofile.V1.model.ProfileDisplayModelV1") {
            element("_country_codes", ListSerializer(String.serializer()).descriptor)
            element("_forecast_display_type", Int.serializer().descriptor, isOptional = true)
            element("_should_display_label", Boolean.serializer().descriptor, isOptional = true)
            element("_should_display_panel", Boolean.serializer().descriptor, isOptional = true)
            element("_should_display_quarter", Boolean.serializer().descriptor, isOptional = true)
            element("_alert_stype", Int.serializer().descriptor)
            element("_alert_type", Int.serializer().descriptor)
            element("_should_display_speed_limit", Boolean.serializer().descriptor, isOptional = true)
        }

    override fun serialize(encoder: Encoder, obj: ProfileDisplayModelV1) {
        val output = encoder.beginStructure(descriptor)

        // Required elements have no default to fall back on when read, so they are written
        // unconditionally, as are _alert_stype and _alert_type below.
        output.encodeSerializableElement(descriptor, 0, ListSerializer(String.serializer()), obj._country_codes)
        // elements holding their default value are written only when the format asks for defaults
        if (obj._forecast_display_type != 1 || output.shouldEncodeElementDefault(descriptor, 1)) output.encodeIntElement(descriptor, 1, obj._forecast_display_type)
        // The literals compared against here (1 and true) must match the data class defaults and
        // the elvis fallbacks in deserialize, or an omitted value would read back as a different
        // one.
        if (obj._should_display_label != true || output.shouldEncodeElementDefault(descriptor, 2)) output.encodeBooleanElement(descriptor, 2, obj._should_display_label)
        if (obj._should_display_panel != true || output.shouldEncodeElementDefault(descriptor, 3)) output.encodeBooleanElement(descriptor, 3, obj._should_display_panel)
        if (obj._should_display_quarter != true || output.shouldEncodeElementDefault(descriptor, 4)) output.encodeBooleanElement(descriptor, 4, obj._should_display_quarter)
        output.encodeIntElement(descriptor, 5, obj._alert_stype)
        output.encodeIntElement(descriptor, 6, obj._alert_type)
        if (obj._should_display_speed_limit != true || output.shouldEncodeElementDefault(descriptor, 7)) output.encodeBooleanElement(descriptor, 7, obj._should_display_speed_limit)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): ProfileDisplayModelV1 {
        // Bit n means element n was decoded, from 0x01 for _country_codes up to 0x80 for
        // _should_display_speed_limit, so _alert_stype is 0x20 and _alert_type is 0x40; only the
        // bits 0x01, 0x20 and 0x40 are checked after the loop.
        var bitMask0 = 0

        var local_country_codes: List<String>? = null
        var local_forecast_display_type: Int? = null
        var local_should_display_label: Boolean? = null
        var local_should_display_panel: Boolean? = null
        var local_should_display_quarter: Boolean? = null
        var local_alert_stype: Int? = null
        var local_alert_type : Int? = null
        var local_should_display_speed_limit: Boolean? = null

        val inputc = decoder.beginStructure(descriptor)
        loop@ while(true) {
            // A sequential format gets READ_ALL once and is handled in a single pass; otherwise
            // each turn asks for the next index until DECODE_DONE, so elements may arrive in any
            // order and optional ones may be absent.
            when (val index = if (inputc.decodeSequentially()) READ_ALL else inputc.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                // This pass reads every element, optional ones included, so all eight bits end up
                // set and the required checks pass; the loop exits right after, without waiting
                // for DECODE_DONE.
                READ_ALL -> {
                    // the format delivers every element in declaration order
                    val _country_codesSerializer = ListSerializer(String.serializer())
                    local_country_codes = if ((bitMask0 and 0x00000001) != 0)
                        inputc.decodeSerializableElement(descriptor, 0, _country_codesSerializer, local_country_codes!!)
                    else
                        inputc.decodeSerializableElement(descriptor, 0, _country_codesSerializer)
                    bitMask0 = bitMask0 or 0x00000001
                    local_forecast_display_type = inputc.decodeIntElement(descriptor, 1)
                    bitMask0 = bitMask0 or 0x00000002
                    local_should_display_label = inputc.decodeBooleanElement(descriptor, 2)
                    bitMask0 = bitMask0 or 0x00000004
                    local_should_display_panel = inputc.decodeBooleanElement(descriptor, 3)
                    bitMask0 = bitMask0 or 0x00000008
                    local_should_display_quarter = inputc.decodeBooleanElement(descriptor, 4)
                    bitMask0 = bitMask0 or 0x00000010
                    local_alert_stype = inputc.decodeIntElement(descriptor, 5)
                    bitMask0 = bitMask0 or 0x00000020
                    local_alert_type = inputc.decodeIntElement(descriptor, 6)
                    bitMask0 = bitMask0 or 0x00000040
                    local_should_display_speed_limit = inputc.decodeBooleanElement(descriptor, 7)
                    bitMask0 = bitMask0 or 0x00000080
                    break@loop
                }
                // If _country_codes is reported more than once, the earlier list is passed as the
                // previous value, so the list serializer gets it to merge with the new elements; a
                // repeated scalar element below simply keeps its last value.
                0 -> {
                    val _country_codesSerializer = ListSerializer(String.serializer())
                    local_country_codes = (if ((bitMask0 and 0x00000001) != 0)
                        inputc.decodeSerializableElement(descriptor, 0, _country_codesSerializer, local_country_codes!!)
                    else
                        inputc.decodeSerializableElement(descriptor, 0, _country_codesSerializer)).also {
                        bitMask0 = bitMask0 or 0x00000001
                    }
                }
                1 -> local_forecast_display_type = inputc.decodeIntElement(descriptor, 1).also {
                    bitMask0 = bitMask0 or 0x00000002
                }
                2 -> local_should_display_label = inputc.decodeBooleanElement(descriptor, 2).also {
                    bitMask0 = bitMask0 or 0x00000004
                }
                3 -> local_should_display_panel = inputc.decodeBooleanElement(descriptor, 3).also { bitMask0 = bitMask0 or 0x00000008 }
                4 -> local_should_display_quarter = inputc.decodeBooleanElement(descriptor, 4).also { bitMask0 = bitMask0 or 0x00000010 }
                5 -> local_alert_stype = inputc.decodeIntElement(descriptor, 5).also { bitMask0 = bitMask0 or 0x00000020 }
                6 -> local_alert_type = inputc.decodeIntElement(descriptor, 6).also { bitMask0 = bitMask0 or 0x00000040 }
                7 -> local_should_display_speed_limit = inputc.decodeBooleanElement(descriptor, 7).also { bitMask0 = bitMask0 or 0x00000080 }

                else -> throw SerializationException("Unknown element index $index")
            }
        }
        // The structure is closed before the required checks, so a missing field is reported only
        // after the whole object has been consumed.
        inputc.endStructure(descriptor)

        if((bitMask0 and 0x00000001) == 0) throw MissingFieldException("_country_codes", descriptor.serialName)
        // Example: input holding only _country_codes and _alert_type leaves bitMask0 at 0x41; 0x41
        // and 0x20 gives 0, so this line reports _alert_stype as missing.
        if((bitMask0 and 0x00000020) == 0) throw MissingFieldException("_alert_stype", descriptor.serialName)
        if((bitMask0 and 0x00000040) == 0) throw MissingFieldException("_alert_type", descriptor.serialName)

        // The bit checks above ensure the three required locals are non-null here, so the !!
        // cannot throw; for each optional field, the elvis supplies its data class default when
        // the element was absent.
        return ProfileDisplayModelV1(
            _country_codes = local_country_codes!!,
            _forecast_display_type = local_forecast_display_type?:1,
            _should_display_label = local_should_display_label?:true,
            _should_display_panel = local_should_display_panel?:true,
            _should_display_quarter =  local_should_display_quarter?:true,
            _alert_stype = local_alert_stype!!,
            _alert_type = local_alert_type!!,
            _should_display_speed_limit = local_should_display_speed_limit?:true
        )
    }
}
