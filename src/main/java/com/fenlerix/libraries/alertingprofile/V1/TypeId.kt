/*
 * Holds a type id relative to a V2 offset and converts it to and from alert ids (offset 30000) or
 * user-event ids (offset 10000) by adding or subtracting that offset. The compatibility properties
 * add the offset, subtract it again, and check that the relative id falls below the V1 range of
 * 1000.
 */
package com.fenlerix.libraries.alertingprofile.V1

const val OFFSET_ALERT_ID_V2 = 30000
const val OFFSET_EVENT_ID_LIVE_V2 = 10000
const val RANGE_EVENT_ID_V1 = 1000

class TypeId(val _typeId: Int) {

    val isAlertEventCompatibleV1: Boolean
        get() = isCompatibleV1(toAlertEventTypeId(), OFFSET_ALERT_ID_V2)

    val isUserEventCompatibleV1: Boolean
        get() = isCompatibleV1(toUserEventTypeId(), OFFSET_EVENT_ID_LIVE_V2)

    fun toAlertEventTypeId(): Int {
        return toTypeId(_typeId, OFFSET_ALERT_ID_V2)
    }

    fun toUserEventTypeId(): Int {
        return toTypeId(_typeId, OFFSET_EVENT_ID_LIVE_V2)
    }

    companion object {

        fun fromAlertEventTypeId(typeId: Int): TypeId {
            return TypeId(
                fromTypeId(
                    typeId,
                    OFFSET_ALERT_ID_V2
                )
            )
        }

        fun fromUserEventTypeId(typeId: Int): TypeId {
            return TypeId(
                fromTypeId(
                    typeId,
                    OFFSET_EVENT_ID_LIVE_V2
                )
            )
        }

        /**
         * For example, fromAlertEventTypeId(30005) stores 5, and toUserEventTypeId on that result
         * gives 10005.
         */
        private fun fromTypeId(typeId: Int, offset: Int): Int {
            return typeId - offset
        }

        private fun toTypeId(typeId: Int, offset: Int): Int {
            return typeId + offset
        }

        /**
         * Only the upper bound is checked: _typeId 999 gives 30999 - 30000 = 999 and is
         * compatible, 1000 is not, and any negative relative id passes.
         */
        private fun isCompatibleV1(typeId: Int, offset: Int): Boolean {
            return typeId - offset < RANGE_EVENT_ID_V1
        }
    }

}
