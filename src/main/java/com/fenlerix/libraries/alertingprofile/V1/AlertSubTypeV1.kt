/*
 * Lists the V1 alert subtypes with their integer codes. INVALID(-1) is the fallback for any code
 * that is not listed. fromValue scans the entries in declaration order and returns the first one
 * whose code matches, so an unlisted code gives INVALID; the codes have gaps, for example 121,
 * 140, 141 and 143. toValue returns the entry's code.
 */
package com.fenlerix.libraries.alertingprofile.V1

enum class AlertSubTypeV1(val value: Int) {

    INVALID(-1),
    DANGER_ZONE_WITH_AVERAGE_SPEED_HIGHWAY(100),
    DANGER_ZONE_WITH_AVERAGE_SPEED_ROAD(101),
    DANGER_ZONE_WITH_AVERAGE_SPEED_TOWN(102),
    DANGER_ZONE(103),
    GENERIC_FREQUENT_RISK_ZONE(104),
    FIXED_SPEED_CAMERA(105),
    TRAFIC_LIGHT_CAMERA(106),
    TRAFIC_LIGHT_CAMERA_AND_SPEED_CAMERA(107),
    AVERAGE_SPEED_CAMERA(108),
    LESS_FREQUENT_RISK_ZONE(109),
    FREQUENT_RISK_ZONE(110),
    VERY_FREQUENT_RISK_ZONE(111),
    AVERAGE_SPEED_CAMERA_WARNING(112),
    MOBILE_SPEED_CAMERA(113),
    RISK_ZONE(114),
    ACCIDENT(115),
    CONGESTION_WARNING(116),
    PARKED_VEHICLE(117),
    DANGEROUS_CONDITIONS(118),
    OBSTACLE_ON_ROAD(119),
    TRAFFIC_INCIDENT(120),
    ROAD_NARROWS(122),
    ZTL(123),
    VELOBOX(124),
    ROAD_CLOSURE_WARNING(125),
    MOVING_RISK_ZONE(126),
    CONGESTION_ZONE(127),
    ROAD_CLOSURE_RAMP(128),
    DANGER_ZONE_DISTANCE(129),
    MOBILE_MOBILE_SPEED_CAMERA(130),
    VEHICULE_IN_OPPOSITE_DIRECTION(131),
    DETERIORATED_PAVEMENT(132),
    REDUCED_VISIBILITY(133),
    BLACKSPOT(134),
    BLACKSPOT_ZONE(135),
    CONGESTION_ZONE_FORCE_1(136),
    CONGESTION_ZONE_FORCE_2(137),
    CONGESTION_ZONE_FORCE_3(138),
    SLIPPERY_ROAD(139),
    RADAR_BELT_PHONE(142),
    TURN_LEFT(144),
    TURN_RIGHT(145),
    TURN_LEFT_INVISIBLE(146),
    TURN_RIGHT_INVISIBLE(147);

    companion object {
        /**
         * The scan is linear over all entries; for example, 105 returns FIXED_SPEED_CAMERA and 121
         * returns INVALID.
         */
        fun fromValue(value: Int): AlertSubTypeV1 {
            for (e in AlertSubTypeV1.values()) {
                if (e.value == value) {
                    return e
                }
            }
            return AlertSubTypeV1.INVALID
        }

        fun toValue(value: AlertSubTypeV1): Int = value.value
    }
}
