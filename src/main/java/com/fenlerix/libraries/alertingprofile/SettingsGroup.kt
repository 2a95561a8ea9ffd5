/*
 * Defines the groups that alert settings are sorted into and converts the older PoiV1
 * point-of-interest types into them. The conversion is a one-way lookup inside the companion: each
 * listed realtime or static PoiV1 value lands in exactly one group, and any PoiV1 value not listed
 * falls back to TRAFFIC.
 */
package com.fenlerix.libraries.alertingprofile

import com.fenlerix.libraries.alertingprofile.V1.PoiV1

enum class SettingsGroup {
    TRAFFIC,
    VIGILANCE,
    DANGER_ZONE,
    FIXED_CAMERA,
    DANGER_ZONE_AVERAGE_SPEED,
    TUTOR,
    ZTL,
    RISK_ZONE,
    MOBILE_CAMERA,
    GENERIC_FREQUENT_RISK_ZONE,
    VERY_FREQUENT_RISK_ZONE,
    FREQUENT_RISK_ZONE,
    LESS_FREQUENT_RISK_ZONE,
    BLACK_SPOT,
    MOVING_RISK_ZONE,
    MOVING_MOBILE_CAMERA;

    companion object {
        /**
         * The whole `when` is the return value, and several PoiV1 values share a group, so a group
         * cannot be turned back into a single PoiV1 value.
         */
        internal fun fromV1(poiV1: PoiV1) = when (poiV1) {
            // Realtime road reports, including all three congestion force values, patrols and the
            // realtime DANGER type, land in TRAFFIC rather than DANGER_ZONE.
            PoiV1.POI_REALTIME_TYPE_ACCIDENT_COYOTE,
            PoiV1.POI_REALTIME_TYPE_INCIDENT,
            PoiV1.POI_REALTIME_TYPE_DETERIORATED_PAVEMENT,
            PoiV1.POI_REALTIME_TYPE_REDUCED_VISIBILITY,
            PoiV1.POI_REALTIME_TYPE_SLIPPERY_ROAD,
            PoiV1.POI_REALTIME_TYPE_OBSTACLE,
            PoiV1.POI_REALTIME_TYPE_ROAD_NARROW,
            PoiV1.POI_REALTIME_TYPE_CONTRAFLOW_HIGHWAY,
            PoiV1.POI_REALTIME_TYPE_ROAD_CLOSURE_WARNING,
            PoiV1.POI_REALTIME_TYPE_ROAD_CLOSURE,
            PoiV1.POI_REALTIME_TYPE_CONGESTION_WARNING,
            PoiV1.POI_REALTIME_TYPE_CONGESTION_ZONE_FORCE_1,
            PoiV1.POI_REALTIME_TYPE_CONGESTION_ZONE_FORCE_2,
            PoiV1.POI_REALTIME_TYPE_CONGESTION_ZONE_FORCE_3,
            PoiV1.POI_REALTIME_TYPE_DANGER,
            PoiV1.POI_REALTIME_TYPE_PATROL,
            PoiV1.POI_REALTIME_TYPE_TRAFFIC_INCIDENT_COYOTE -> TRAFFIC
            // Every listed static camera kind, VELOBOX included, shares FIXED_CAMERA, while mobile
            // cameras get their own groups below.
            PoiV1.POI_STATIC_TYPE_RADAR_BELT_PHONE,
            PoiV1.POI_STATIC_TYPE_RADAR_SPEED,
            PoiV1.POI_STATIC_TYPE_RADAR_STOP_LIGHT,
            PoiV1.POI_STATIC_TYPE_RADAR_STOP_LIGHT_AND_SPEED,
            PoiV1.POI_STATIC_TYPE_VELOBOX -> FIXED_CAMERA
            PoiV1.POI_STATIC_TYPE_VIGILANCE_AREA_TURN_LEFT,
            PoiV1.POI_STATIC_TYPE_VIGILANCE_AREA_TURN_LEFT_INVISIBLE,
            PoiV1.POI_STATIC_TYPE_VIGILANCE_AREA_TURN_RIGHT,
            PoiV1.POI_STATIC_TYPE_VIGILANCE_AREA_TURN_RIGHT_INVISIBLE -> VIGILANCE
            PoiV1.POI_STATIC_TYPE_DANGER_ZONE,
            PoiV1.POI_STATIC_TYPE_DANGER_ZONE_DISTANCE -> DANGER_ZONE
            // Average-speed danger zones form their own group whether on highway, road or town.
            PoiV1.POI_STATIC_TYPE_DANGER_ZONE_WITH_AVG_SPEED_HIGHWAY,
            PoiV1.POI_STATIC_TYPE_DANGER_ZONE_WITH_AVG_SPEED_ROAD,
            PoiV1.POI_STATIC_TYPE_DANGER_ZONE_WITH_AVG_SPEED_TOWN -> DANGER_ZONE_AVERAGE_SPEED
            PoiV1.POI_STATIC_TYPE_TUTOR,
            PoiV1.POI_STATIC_TYPE_TUTOR_WARNING -> TUTOR
            PoiV1.POI_STATIC_TYPE_ZTL -> ZTL
            PoiV1.POI_REALTIME_TYPE_RISK_ZONE -> RISK_ZONE
            // Moving variants get separate groups, so MOVING_RISK_ZONE and MOVING_MOBILE_CAMERA
            // settings can differ from the static ones.
            PoiV1.POI_REALTIME_TYPE_MOVING_RISK_ZONE -> MOVING_RISK_ZONE
            PoiV1.POI_REALTIME_TYPE_MOBILE_SPEED_CAMERA -> MOBILE_CAMERA
            PoiV1.POI_REALTIME_TYPE_MOVING_MOBILE_SPEED_CAMERA -> MOVING_MOBILE_CAMERA
            PoiV1.POI_STATIC_TYPE_GENERIC_FREQUENT_RISK_ZONE -> GENERIC_FREQUENT_RISK_ZONE
            PoiV1.POI_STATIC_TYPE_VERY_FREQUENT_RISK_ZONE -> VERY_FREQUENT_RISK_ZONE
            PoiV1.POI_STATIC_TYPE_FREQUENT_RISK_ZONE -> FREQUENT_RISK_ZONE
            // INFREQUENT maps to LESS_FREQUENT_RISK_ZONE; the names differ between the two enums.
            PoiV1.POI_STATIC_TYPE_INFREQUENT_RISK_ZONE -> LESS_FREQUENT_RISK_ZONE
            PoiV1.POI_STATIC_TYPE_ACCIDENT_BLACKSPOT,
            PoiV1.POI_STATIC_TYPE_ACCIDENT_BLACKSPOT_ZONE -> BLACK_SPOT
            else -> TRAFFIC
        }
    }
}
