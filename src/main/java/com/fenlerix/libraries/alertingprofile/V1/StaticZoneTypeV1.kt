/*
 * Maps the integer codes of V1 static zones to enum constants and back. Codes run from 1 to 32,
 * then jump to 64, and INVALID holds -1 as the fallback for unknown codes.
 */
package com.fenlerix.libraries.alertingprofile.V1

enum class StaticZoneTypeV1 constructor(val value: Int) {

    INVALID(-1),
    RED_LIGHT_CAMERA(1),
    DISTANCE_CAMERA(2),
    HIGHWAY_ENTRANCE_CAMERA(3),
    OTHER_TYPE(4),
    BUS_LANE_CAMERA(5),
    ENTRANCE_CAMERA(6),
    CROSS_WALK_CAMERA(7),
    SPEED_CAMERA(8),
    RED_LIGHT_AND_SPEED_CAMERA(9),
    WEIGHT_CAMERA(10),
    HEIGHT_CAMERA(11),
    SPECS_START_CAMERA(12),
    SPECS_END_CAMERA(13),
    TUNNEL_ENTRANCE_CAMERA(14),
    ONEWAY_STREET_CAMERA(15),
    SPECS_CAMERA(16),
    VARIABLE_SPEED_CAMERA(17),
    INFO_SPEED_CAMERA(18),
    ACCIDENT_BLACKSPOT(19),
    TUTOR(20),
    TUTOR_RELAY(21),
    SCHOOL_ZONE(22),
    CONGESTION_ZONE(23),
    SPECS_ZONE(24),
    SPEED_LIMIT_CHANGED(25),
    REST_AREA(26),
    FREQUENT_RISK_ZONE(27),
    VERY_FREQUENT_RISK_ZONE(28),
    INFREQUENT_RISK_ZONE(29),
    DANGER_ZONE(30),
    GENERIC_FREQUENT_RISK_ZONE(31),
    TUTOR_WARNING(32),
    VIGILANCE(64);


    companion object {

        /**
         * Scans every constant in order. An unknown code such as 0 or 33 returns INVALID rather
         * than throwing, so callers must check for it.
         */
        fun fromValue(value: Int): StaticZoneTypeV1 {

            for (type in values()) {
                if (type.value == value) {
                    return type
                }
            }

            return INVALID

        }

        fun toValue(value: StaticZoneTypeV1): Int {
            return value.value
        }
    }
}
