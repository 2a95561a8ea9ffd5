/*
 * Converts between integer live-zone event codes and enum constants. The codes are sparse and
 * unique, and any unrecognised code maps to INVALID.
 */
package com.fenlerix.libraries.alertingprofile.V1

enum class LiveZoneEventTypeV1(val value: Int) {
    INVALID(-1),
    MOBILE_SPEED_CAMERA(21),
    TRAFFIC_INCIDENT_COYOTE(24),
    ACCIDENT_COYOTE(25),
    INCIDENT(26),
    OBSTACLE(27),
    DANGER(28),
    PATROL(29),
    EVENT(30),
    ACCIDENT_PARTNER(31),
    ROAD_WORK(33),
    PERTURBATION(34),
    RALENTISSEMENT(35),
    LVC_WARNING(37),
    LVC(38),
    CALL_ASSISTANCE(39),
    CONTRAFLOW_HIGHWAY(40),
    ONEWAY_ACCESS(41),
    ALCOHOL_CHECK(45),
    RISK_ZONE(48),
    ROAD_NARROWING(122),
    ROAD_CLOSURE_WARNING(125),
    MOVING_RISK_ZONE(126),
    CONGESTION_ZONE(127),
    ROAD_CLOSURE(128),
    MOBILE_MOBILE_SPEED_CAM(130),
    GHOST_DRIVER(131),
    CONGESTION_ZONE_FORCE_1(136),
    CONGESTION_ZONE_FORCE_2(137),
    CONGESTION_ZONE_FORCE_3(138);

    companion object {
        /**
         * Scans values(), which builds a new array on each call. For example, 33 gives ROAD_WORK,
         * while 32, a gap in the codes, gives INVALID.
         */
        fun fromValue(value: Int) = LiveZoneEventTypeV1.values()
                .firstOrNull { it.value == value} ?: INVALID

        /**
         * Inverse of fromValue, so fromValue(toValue(x)) returns x for every constant.
         */
        fun toValue(value: LiveZoneEventTypeV1) = value.value
    }
}
