/*
 * Resolves theme resource key strings for alert icons from a point-of-interest kind, in three
 * visual variants: regular, small and focused. Every key is a fixed string held in the companion
 * object. Three maps pair each PoiV1 value with its key in one variant, and each map falls back to
 * that variant's generic key. Callers either pass a raw type and subtype, which PoiV1.from turns
 * into a PoiV1 first, or pass a PoiV1 directly; both routes end in getValue on the matching map.
 * Read-only properties expose each key and each map, and nothing changes after the companion is
 * initialized.
 */
package com.fenlerix.libraries.alertingprofile.V1

/**
 * Has no instance members; all behaviour lives in the companion, so callers write
 * IconKeyV1.from(poi) rather than creating an instance.
 */
class IconKeyV1 {
    /**
     * Companion property initializers run once, in declaration order, so the key strings must stay
     * declared above the three maps that read them. After that every value here is read-only, and
     * the lookups only read shared immutable data.
     */
    companion object {
        private val AlertGenericKey = "themes_key://AlertGeneric"
        private val AlertBlackspotKey = "themes_key://AlertBlackspot"
        private val AlertDangerZoneKey = "themes_key://AlertDangerZone"
        private val AlertFrequentRiskZoneKey = "themes_key://AlertFrequentRiskZone"
        private val AlertInfrequentRiskZoneKey = "themes_key://AlertInfrequentRiskZone"
        private val AlertMovingRiskZoneKey = "themes_key://AlertMovingRiskZone"
        private val AlertPotentialRiskZoneKey = "themes_key://AlertPotentialRiskZone"
        private val AlertRadarDistanceKey = "themes_key://AlertRadarDistance"
        private val AlertRadarFixedKey = "themes_key://AlertRadarFixed"
        private val AlertRadarMobileMobileKey = "themes_key://AlertRadarMobileMobile"
        private val AlertRadarMobileKey = "themes_key://AlertRadarMobile"
        private val AlertRadarStopLightSpeedKey = "themes_key://AlertRadarStopLightSpeed"
        private val AlertRadarStopLightKey = "themes_key://AlertRadarStopLight"
        private val AlertRiskZoneKey = "themes_key://AlertRiskZone"
        private val AlertTutorKey = "themes_key://AlertTutor"
        private val AlertVeryFrequentRiskZoneKey = "themes_key://AlertVeryFrequentRiskZone"
        private val AlertSeatbeltAndPhoneKey = "themes_key://AlertSeatbeltAndPhone"
        private val AlertAccidentKey = "themes_key://AlertAccident"
        private val AlertCongestionZoneLvl1Key = "themes_key://AlertCongestionZoneLvl1"
        private val AlertCongestionZoneLvl2Key = "themes_key://AlertCongestionZoneLvl2"
        private val AlertCongestionZoneLvl3Key = "themes_key://AlertCongestionZoneLvl3"
        private val AlertCongestionZoneWarningKey = "themes_key://AlertCongestionZoneWarning"
        /**
         * This spelling is part of the key text itself. The getter alertDistordedRoadKey returns
         * it as written, and IconMap reaches it only through
         * POI_REALTIME_TYPE_DETERIORATED_PAVEMENT.
         */
        private val AlertDistordedRoadKey = "themes_key://AlertDistordedRoad"
        private val AlertNarrowKey = "themes_key://AlertNarrow"
        private val AlertObjectKey = "themes_key://AlertObject"
        private val AlertReducedVisibilityKey = "themes_key://AlertReducedVisibility"
        private val AlertRoadClosureWarningKey = "themes_key://AlertRoadClosureWarning"
        private val AlertSlipperyRoadKey = "themes_key://AlertSlipperyRoad"
        private val AlertContraflowKey = "themes_key://AlertContraflow"
        private val AlertIncidentKey = "themes_key://AlertIncident"
        /**
         * Each vigilance side key receives two PoiV1 kinds in every map, the plain turn area and
         * its INVISIBLE variant, so both draw the same icon.
         */
        private val AlertVigilanceLeftKey = "themes_key://AlertVigilanceLeft"
        private val AlertVigilanceRightKey = "themes_key://AlertVigilanceRight"
        private val AlertWetRoadKey = "themes_key://AlertWetRoad"
        private val AlertZTLKey = "themes_key://AlertZTL"

        private val SmallAlertGenericKey = "themes_key://SmallAlertGeneric"
        private val SmallAlertBlackspotKey = "themes_key://SmallAlertBlackspot"
        private val SmallAlertDangerZoneKey = "themes_key://SmallAlertDangerZone"
        private val SmallAlertFrequentRiskZoneKey = "themes_key://SmallAlertFrequentRiskZone"
        private val SmallAlertInfrequentRiskZoneKey = "themes_key://SmallAlertInfrequentRiskZone"
        private val SmallAlertMovingRiskZoneKey = "themes_key://SmallAlertMovingRiskZone"
        private val SmallAlertPotentialRiskZoneKey = "themes_key://SmallAlertPotentialRiskZone"
        private val SmallAlertRadarDistanceKey = "themes_key://SmallAlertRadarDistance"
        private val SmallAlertRadarFixedKey = "themes_key://SmallAlertRadarFixed"
        private val SmallAlertRadarMobileMobileKey = "themes_key://SmallAlertRadarMobileMobile"
        private val SmallAlertRadarMobileKey = "themes_key://SmallAlertRadarMobile"
        private val SmallAlertRadarStopLightSpeedKey = "themes_key://SmallAlertRadarStopLightSpeed"
        private val SmallAlertRadarStopLightKey = "themes_key://SmallAlertRadarStopLight"
        private val SmallAlertRiskZoneKey = "themes_key://SmallAlertRiskZone"
        private val SmallAlertTutorKey = "themes_key://SmallAlertTutor"
        private val SmallAlertVeryFrequentRiskZoneKey = "themes_key://SmallAlertVeryFrequentRiskZone"
        private val SmallAlertSeatbeltAndPhoneKey = "themes_key://SmallAlertSeatbeltAndPhone"
        private val SmallAlertAccidentKey = "themes_key://SmallAlertAccident"
        private val SmallAlertCongestionZoneLvl1Key = "themes_key://SmallAlertCongestionZoneLvl1"
        private val SmallAlertCongestionZoneLvl2Key = "themes_key://SmallAlertCongestionZoneLvl2"
        private val SmallAlertCongestionZoneLvl3Key = "themes_key://SmallAlertCongestionZoneLvl3"
        /**
         * The value is wrapped onto a second line only for width; it follows the same Small-prefix
         * pattern as its neighbours.
         */
        private val SmallAlertCongestionZoneWarningKey =
            "themes_key://SmallAlertCongestionZoneWarning"
        private val SmallAlertDistordedRoadKey = "themes_key://SmallAlertDistordedRoad"
        private val SmallAlertNarrowKey = "themes_key://SmallAlertNarrow"
        private val SmallAlertObjectKey = "themes_key://SmallAlertObject"
        private val SmallAlertReducedVisibilityKey = "themes_key://SmallAlertReducedVisibility"
        private val SmallAlertRoadClosureWarningKey = "themes_key://SmallAlertRoadClosureWarning"
        private val SmallAlertSlipperyRoadKey = "themes_key://SmallAlertSlipperyRoad"
        private val SmallAlertContraflowKey = "themes_key://SmallAlertContraflow"
        private val SmallAlertIncidentKey = "themes_key://SmallAlertIncident"
        private val SmallAlertVigilanceLeftKey = "themes_key://SmallAlertVigilanceLeft"
        private val SmallAlertVigilanceRightKey = "themes_key://SmallAlertVigilanceRight"
        private val SmallAlertWetRoadKey = "themes_key://SmallAlertWetRoad"
        private val SmallAlertZTLKey = "themes_key://SmallAlertZTL"

        private val FocusedAlertGenericKey = "themes_key://AlertGenericFocused"
        private val FocusedAlertBlackspotKey = "themes_key://AlertBlackspotFocused"
        private val FocusedAlertDangerZoneKey = "themes_key://AlertDangerZoneFocused"
        private val FocusedAlertFrequentRiskZoneKey = "themes_key://AlertFrequentRiskZoneFocused"
        private val FocusedAlertInfrequentRiskZoneKey = "themes_key://AlertInfrequentRiskZoneFocused"
        private val FocusedAlertMovingRiskZoneKey = "themes_key://AlertMovingRiskZoneFocused"
        private val FocusedAlertPotentialRiskZoneKey = "themes_key://AlertPotentialRiskZoneFocused"
        private val FocusedAlertRadarDistanceKey = "themes_key://AlertRadarDistanceFocused"
        private val FocusedAlertRadarFixedKey = "themes_key://AlertRadarFixedFocused"
        private val FocusedAlertRadarMobileMobileKey = "themes_key://AlertRadarMobileMobileFocused"
        private val FocusedAlertRadarMobileKey = "themes_key://AlertRadarMobileFocused"
        private val FocusedAlertRadarStopLightSpeedKey =
            "themes_key://AlertRadarStopLightSpeedFocused"
        private val FocusedAlertRadarStopLightKey = "themes_key://AlertRadarStopLightFocused"
        private val FocusedAlertRiskZoneKey = "themes_key://AlertRiskZoneFocused"
        private val FocusedAlertTutorKey = "themes_key://AlertTutorFocused"
        private val FocusedAlertVeryFrequentRiskZoneKey = "themes_key://AlertVeryFrequentRiskZoneFocused"
        private val FocusedAlertSeatbeltAndPhoneKey = "themes_key://AlertSeatbeltAndPhoneFocused"
        private val FocusedAlertAccidentKey = "themes_key://AlertAccidentFocused"
        private val FocusedAlertCongestionZoneLvl1Key = "themes_key://AlertCongestionZoneLvl1Focused"
        private val FocusedAlertCongestionZoneLvl2Key = "themes_key://AlertCongestionZoneLvl2Focused"
        private val FocusedAlertCongestionZoneLvl3Key = "themes_key://AlertCongestionZoneLvl3Focused"
        private val FocusedAlertCongestionZoneWarningKey = "themes_key://AlertCongestionZoneWarningFocused"
        private val FocusedAlertDistordedRoadKey = "themes_key://AlertDistordedRoadFocused"
        private val FocusedAlertNarrowKey = "themes_key://AlertNarrowFocused"
        private val FocusedAlertObjectKey = "themes_key://AlertObjectFocused"
        private val FocusedAlertReducedVisibilityKey = "themes_key://AlertReducedVisibilityFocused"
        private val FocusedAlertRoadClosureWarningKey = "themes_key://AlertRoadClosureWarningFocused"
        private val FocusedAlertSlipperyRoadKey = "themes_key://AlertSlipperyRoadFocused"
        private val FocusedAlertContraflowKey = "themes_key://AlertContraflowFocused"
        private val FocusedAlertIncidentKey = "themes_key://AlertIncidentFocused"
        private val FocusedAlertVigilanceLeftKey = "themes_key://AlertVigilanceLeftFocused"
        private val FocusedAlertVigilanceRightKey = "themes_key://AlertVigilanceRightFocused"
        private val FocusedAlertWetRoadKey = "themes_key://AlertWetRoadFocused"
        private val FocusedAlertZTLKey = "themes_key://AlertZTLFocused"

        /**
         * These two anchor keys appear in none of the three maps. from, fromSmall and fromFocused
         * never return them; callers reach them only through alertHighMapAnchor and
         * alertLowMapAnchor, and they have no small or focused counterparts.
         */
        private val AlertHighMapAnchor = "themes_key://AlertHighMapAnchor"
        private val AlertLowMapAnchor = "themes_key://AlertLowMapAnchor"


        /**
         * Regular-size lookup table, used by from through the iconMap getter. Many kinds share one
         * key: the three DANGER_ZONE_WITH_AVG_SPEED kinds and VELOBOX all give AlertDangerZone,
         * and both ROAD_CLOSURE kinds give AlertRoadClosureWarning. withDefault only affects
         * getValue, where a PoiV1 with no entry yields AlertGenericKey instead of throwing. Plain
         * get or the [] operator on this map still returns null for a missing kind. The three
         * INVALID kinds are mapped to the generic key explicitly, so they give the same result as
         * the default.
         */
        private val IconMap: Map<PoiV1, String> = mapOf(
            PoiV1.POI_REALTIME_TYPE_PERTURBATION to AlertGenericKey,
            PoiV1.POI_REALTIME_TYPE_CONGESTION_WARNING to AlertCongestionZoneWarningKey,
            PoiV1.POI_REALTIME_TYPE_ROAD_WORK to AlertGenericKey,
            PoiV1.POI_REALTIME_TYPE_CONTRAFLOW_HIGHWAY to AlertContraflowKey,
            PoiV1.POI_REALTIME_TYPE_ONEWAY_ACCESS to AlertGenericKey,
            PoiV1.POI_REALTIME_TYPE_ALCOHOL_CHECK to AlertGenericKey,
            PoiV1.POI_REALTIME_TYPE_RISK_ZONE to AlertRiskZoneKey,
            PoiV1.POI_REALTIME_TYPE_MOBILE_SPEED_CAMERA to AlertRadarMobileKey,
            PoiV1.POI_REALTIME_TYPE_ACCIDENT_COYOTE to AlertAccidentKey,
            PoiV1.POI_REALTIME_TYPE_TRAFFIC_INCIDENT_COYOTE to AlertGenericKey,
            PoiV1.POI_REALTIME_TYPE_OBSTACLE to AlertObjectKey,
            PoiV1.POI_REALTIME_TYPE_INCIDENT to AlertIncidentKey,
            PoiV1.POI_REALTIME_TYPE_PATROL to AlertGenericKey,
            PoiV1.POI_REALTIME_TYPE_DANGER to AlertWetRoadKey,
            PoiV1.POI_REALTIME_TYPE_ACCIDENT_PARTNER to AlertAccidentKey,
            PoiV1.POI_REALTIME_TYPE_EVENT to AlertGenericKey,
            PoiV1.POI_REALTIME_TYPE_ROAD_NARROW to AlertNarrowKey,
            PoiV1.POI_REALTIME_TYPE_MOVING_RISK_ZONE to AlertMovingRiskZoneKey,
            PoiV1.POI_REALTIME_TYPE_ROAD_CLOSURE_WARNING to AlertRoadClosureWarningKey,
            PoiV1.POI_REALTIME_TYPE_ROAD_CLOSURE to AlertRoadClosureWarningKey,
            PoiV1.POI_REALTIME_TYPE_MOVING_MOBILE_SPEED_CAMERA to AlertRadarMobileMobileKey,
            PoiV1.POI_REALTIME_TYPE_CONGESTION_ZONE_FORCE_1 to AlertCongestionZoneLvl1Key,
            PoiV1.POI_REALTIME_TYPE_CONGESTION_ZONE_FORCE_2 to AlertCongestionZoneLvl2Key,
            PoiV1.POI_REALTIME_TYPE_CONGESTION_ZONE_FORCE_3 to AlertCongestionZoneLvl3Key,

            PoiV1.POI_REALTIME_TYPE_DETERIORATED_PAVEMENT to AlertDistordedRoadKey,
            PoiV1.POI_REALTIME_TYPE_REDUCED_VISIBILITY to AlertReducedVisibilityKey,
            PoiV1.POI_REALTIME_TYPE_SLIPPERY_ROAD to AlertSlipperyRoadKey,

            PoiV1.POI_REALTIME_TYPE_INVALID to AlertGenericKey,

            PoiV1.POI_STATIC_TYPE_RADAR_STOP_LIGHT to AlertRadarStopLightKey,
            PoiV1.POI_STATIC_TYPE_RADAR_HIGHWAY_ENTRANCE to AlertGenericKey,
            PoiV1.POI_STATIC_TYPE_OTHER to AlertGenericKey,
            PoiV1.POI_STATIC_TYPE_RADAR_BUS_WAY to AlertGenericKey,
            PoiV1.POI_STATIC_TYPE_RADAR_ENTRANCE to AlertGenericKey,
            PoiV1.POI_STATIC_TYPE_RADAR_ZEBRA_CROSSING to AlertGenericKey,
            PoiV1.POI_STATIC_TYPE_RADAR_SPEED to AlertRadarFixedKey,
            PoiV1.POI_STATIC_TYPE_RADAR_STOP_LIGHT_AND_SPEED to AlertRadarStopLightSpeedKey,
            PoiV1.POI_STATIC_TYPE_RADAR_WEIGHT to AlertGenericKey,
            PoiV1.POI_STATIC_TYPE_RADAR_HEIGHT to AlertGenericKey,
            PoiV1.POI_STATIC_TYPE_RADAR_SECTION_START to AlertGenericKey,
            PoiV1.POI_STATIC_TYPE_RADAR_SECTION_END to AlertGenericKey,
            PoiV1.POI_STATIC_TYPE_TUNNEL_ENTRANCE to AlertGenericKey,
            PoiV1.POI_STATIC_TYPE_RADAR_ONE_WAY to AlertGenericKey,
            PoiV1.POI_STATIC_TYPE_RADAR_SECTION to AlertGenericKey,
            PoiV1.POI_STATIC_TYPE_RADAR_VARIABLE to AlertGenericKey,
            PoiV1.POI_STATIC_TYPE_RADAR_INFO to AlertGenericKey,
            PoiV1.POI_STATIC_TYPE_ACCIDENT_BLACKSPOT to AlertBlackspotKey,
            PoiV1.POI_STATIC_TYPE_TUTOR to AlertTutorKey,
            PoiV1.POI_STATIC_TYPE_TUTOR_RELAY to AlertGenericKey,
            PoiV1.POI_STATIC_TYPE_ZONE_SCHOOL to AlertGenericKey,
            PoiV1.POI_STATIC_TYPE_ZONE_TRAFIC_JAM to AlertGenericKey,
            PoiV1.POI_STATIC_TYPE_ZONE_SPECS to AlertGenericKey,
            PoiV1.POI_STATIC_TYPE_INVALID to AlertGenericKey,
            PoiV1.POI_STATIC_TYPE_PARKING to AlertGenericKey,
            PoiV1.POI_STATIC_TYPE_PARKING_START to AlertGenericKey,
            PoiV1.POI_STATIC_TYPE_ROUTE_START to AlertGenericKey,
            PoiV1.POI_STATIC_TYPE_ROUTE_END to AlertGenericKey,
            PoiV1.POI_STATIC_TYPE_TUTOR_WARNING to AlertTutorKey,
            PoiV1.POI_STATIC_TYPE_DANGER_ZONE to AlertDangerZoneKey,
            PoiV1.POI_STATIC_TYPE_DANGER_ZONE_DISTANCE to AlertRadarDistanceKey,
            PoiV1.POI_STATIC_TYPE_DANGER_ZONE_WITH_AVG_SPEED_HIGHWAY to AlertDangerZoneKey,
            PoiV1.POI_STATIC_TYPE_DANGER_ZONE_WITH_AVG_SPEED_ROAD to AlertDangerZoneKey,
            PoiV1.POI_STATIC_TYPE_DANGER_ZONE_WITH_AVG_SPEED_TOWN to AlertDangerZoneKey,
            PoiV1.POI_STATIC_TYPE_FREQUENT_RISK_ZONE to AlertFrequentRiskZoneKey,
            PoiV1.POI_STATIC_TYPE_VERY_FREQUENT_RISK_ZONE to AlertVeryFrequentRiskZoneKey,
            PoiV1.POI_STATIC_TYPE_INFREQUENT_RISK_ZONE to AlertInfrequentRiskZoneKey,
            PoiV1.POI_STATIC_TYPE_GENERIC_FREQUENT_RISK_ZONE to AlertPotentialRiskZoneKey,
            PoiV1.POI_STATIC_TYPE_VELOBOX to AlertDangerZoneKey,
            PoiV1.POI_STATIC_TYPE_ZTL to AlertZTLKey,
            PoiV1.POI_STATIC_TYPE_ACCIDENT_BLACKSPOT_ZONE to AlertBlackspotKey,
            PoiV1.POI_STATIC_TYPE_RADAR_BELT_PHONE to AlertSeatbeltAndPhoneKey,
            PoiV1.POI_STATIC_TYPE_VIGILANCE_AREA_TURN_LEFT to AlertVigilanceLeftKey,
            PoiV1.POI_STATIC_TYPE_VIGILANCE_AREA_TURN_LEFT_INVISIBLE to AlertVigilanceLeftKey,
            PoiV1.POI_STATIC_TYPE_VIGILANCE_AREA_TURN_RIGHT to AlertVigilanceRightKey,
            PoiV1.POI_STATIC_TYPE_VIGILANCE_AREA_TURN_RIGHT_INVISIBLE to AlertVigilanceRightKey,
            PoiV1.INVALID to AlertGenericKey).withDefault { AlertGenericKey }

        private val SmallIconMap: Map<PoiV1, String> = mapOf(
            PoiV1.POI_REALTIME_TYPE_PERTURBATION to SmallAlertGenericKey,
            PoiV1.POI_REALTIME_TYPE_CONGESTION_WARNING to SmallAlertCongestionZoneWarningKey,
            PoiV1.POI_REALTIME_TYPE_ROAD_WORK to SmallAlertGenericKey,
            PoiV1.POI_REALTIME_TYPE_CONTRAFLOW_HIGHWAY to SmallAlertContraflowKey,
            PoiV1.POI_REALTIME_TYPE_ONEWAY_ACCESS to SmallAlertGenericKey,
            PoiV1.POI_REALTIME_TYPE_ALCOHOL_CHECK to SmallAlertGenericKey,
            PoiV1.POI_REALTIME_TYPE_RISK_ZONE to SmallAlertRiskZoneKey,
            PoiV1.POI_REALTIME_TYPE_MOBILE_SPEED_CAMERA to SmallAlertRadarMobileKey,
            PoiV1.POI_REALTIME_TYPE_ACCIDENT_COYOTE to SmallAlertAccidentKey,
            PoiV1.POI_REALTIME_TYPE_TRAFFIC_INCIDENT_COYOTE to SmallAlertGenericKey,
            PoiV1.POI_REALTIME_TYPE_OBSTACLE to SmallAlertObjectKey,
            PoiV1.POI_REALTIME_TYPE_INCIDENT to SmallAlertIncidentKey,
            PoiV1.POI_REALTIME_TYPE_PATROL to SmallAlertGenericKey,
            PoiV1.POI_REALTIME_TYPE_DANGER to SmallAlertWetRoadKey,
            PoiV1.POI_REALTIME_TYPE_ACCIDENT_PARTNER to SmallAlertAccidentKey,
            PoiV1.POI_REALTIME_TYPE_EVENT to SmallAlertGenericKey,
            PoiV1.POI_REALTIME_TYPE_ROAD_NARROW to SmallAlertNarrowKey,
            PoiV1.POI_REALTIME_TYPE_MOVING_RISK_ZONE to SmallAlertMovingRiskZoneKey,
            PoiV1.POI_REALTIME_TYPE_ROAD_CLOSURE_WARNING to SmallAlertRoadClosureWarningKey,
            PoiV1.POI_REALTIME_TYPE_ROAD_CLOSURE to SmallAlertRoadClosureWarningKey,
            PoiV1.POI_REALTIME_TYPE_MOVING_MOBILE_SPEED_CAMERA to SmallAlertRadarMobileMobileKey,
            PoiV1.POI_REALTIME_TYPE_CONGESTION_ZONE_FORCE_1 to SmallAlertCongestionZoneLvl1Key,
            PoiV1.POI_REALTIME_TYPE_CONGESTION_ZONE_FORCE_2 to SmallAlertCongestionZoneLvl2Key,
            PoiV1.POI_REALTIME_TYPE_CONGESTION_ZONE_FORCE_3 to SmallAlertCongestionZoneLvl3Key,

            PoiV1.POI_REALTIME_TYPE_DETERIORATED_PAVEMENT to SmallAlertDistordedRoadKey,
            PoiV1.POI_REALTIME_TYPE_REDUCED_VISIBILITY to SmallAlertReducedVisibilityKey,
            PoiV1.POI_REALTIME_TYPE_SLIPPERY_ROAD to SmallAlertSlipperyRoadKey,

            PoiV1.POI_REALTIME_TYPE_INVALID to SmallAlertGenericKey,

            PoiV1.POI_STATIC_TYPE_RADAR_STOP_LIGHT to SmallAlertRadarStopLightKey,
            PoiV1.POI_STATIC_TYPE_RADAR_HIGHWAY_ENTRANCE to SmallAlertGenericKey,
            PoiV1.POI_STATIC_TYPE_OTHER to SmallAlertGenericKey,
            PoiV1.POI_STATIC_TYPE_RADAR_BUS_WAY to SmallAlertGenericKey,
            PoiV1.POI_STATIC_TYPE_RADAR_ENTRANCE to SmallAlertGenericKey,
            PoiV1.POI_STATIC_TYPE_RADAR_ZEBRA_CROSSING to SmallAlertGenericKey,
            PoiV1.POI_STATIC_TYPE_RADAR_SPEED to SmallAlertRadarFixedKey,
            PoiV1.POI_STATIC_TYPE_RADAR_STOP_LIGHT_AND_SPEED to SmallAlertRadarStopLightSpeedKey,
            PoiV1.POI_STATIC_TYPE_RADAR_WEIGHT to SmallAlertGenericKey,
            PoiV1.POI_STATIC_TYPE_RADAR_HEIGHT to SmallAlertGenericKey,
            PoiV1.POI_STATIC_TYPE_RADAR_SECTION_START to SmallAlertGenericKey,
            PoiV1.POI_STATIC_TYPE_RADAR_SECTION_END to SmallAlertGenericKey,
            PoiV1.POI_STATIC_TYPE_TUNNEL_ENTRANCE to SmallAlertGenericKey,
            PoiV1.POI_STATIC_TYPE_RADAR_ONE_WAY to SmallAlertGenericKey,
            PoiV1.POI_STATIC_TYPE_RADAR_SECTION to SmallAlertGenericKey,
            PoiV1.POI_STATIC_TYPE_RADAR_VARIABLE to SmallAlertGenericKey,
            PoiV1.POI_STATIC_TYPE_RADAR_INFO to SmallAlertGenericKey,
            PoiV1.POI_STATIC_TYPE_ACCIDENT_BLACKSPOT to SmallAlertBlackspotKey,
            PoiV1.POI_STATIC_TYPE_TUTOR to SmallAlertTutorKey,
            PoiV1.POI_STATIC_TYPE_TUTOR_RELAY to SmallAlertGenericKey,
            PoiV1.POI_STATIC_TYPE_ZONE_SCHOOL to SmallAlertGenericKey,
            PoiV1.POI_STATIC_TYPE_ZONE_TRAFIC_JAM to SmallAlertGenericKey,
            PoiV1.POI_STATIC_TYPE_ZONE_SPECS to SmallAlertGenericKey,
            PoiV1.POI_STATIC_TYPE_INVALID to SmallAlertGenericKey,
            PoiV1.POI_STATIC_TYPE_PARKING to SmallAlertGenericKey,
            PoiV1.POI_STATIC_TYPE_PARKING_START to SmallAlertGenericKey,
            PoiV1.POI_STATIC_TYPE_ROUTE_START to SmallAlertGenericKey,
            PoiV1.POI_STATIC_TYPE_ROUTE_END to SmallAlertGenericKey,
            PoiV1.POI_STATIC_TYPE_TUTOR_WARNING to SmallAlertTutorKey,
            PoiV1.POI_STATIC_TYPE_DANGER_ZONE to SmallAlertDangerZoneKey,
            PoiV1.POI_STATIC_TYPE_DANGER_ZONE_DISTANCE to SmallAlertRadarDistanceKey,
            PoiV1.POI_STATIC_TYPE_DANGER_ZONE_WITH_AVG_SPEED_HIGHWAY to SmallAlertDangerZoneKey,
            PoiV1.POI_STATIC_TYPE_DANGER_ZONE_WITH_AVG_SPEED_ROAD to SmallAlertDangerZoneKey,
            PoiV1.POI_STATIC_TYPE_DANGER_ZONE_WITH_AVG_SPEED_TOWN to SmallAlertDangerZoneKey,
            PoiV1.POI_STATIC_TYPE_FREQUENT_RISK_ZONE to SmallAlertFrequentRiskZoneKey,
            PoiV1.POI_STATIC_TYPE_VERY_FREQUENT_RISK_ZONE to SmallAlertVeryFrequentRiskZoneKey,
            PoiV1.POI_STATIC_TYPE_INFREQUENT_RISK_ZONE to SmallAlertInfrequentRiskZoneKey,
            PoiV1.POI_STATIC_TYPE_GENERIC_FREQUENT_RISK_ZONE to SmallAlertPotentialRiskZoneKey,
            PoiV1.POI_STATIC_TYPE_VELOBOX to SmallAlertDangerZoneKey,
            PoiV1.POI_STATIC_TYPE_ZTL to SmallAlertZTLKey,
            PoiV1.POI_STATIC_TYPE_ACCIDENT_BLACKSPOT_ZONE to SmallAlertBlackspotKey,
            PoiV1.POI_STATIC_TYPE_RADAR_BELT_PHONE to SmallAlertSeatbeltAndPhoneKey,
            PoiV1.POI_STATIC_TYPE_VIGILANCE_AREA_TURN_LEFT to SmallAlertVigilanceLeftKey,
            PoiV1.POI_STATIC_TYPE_VIGILANCE_AREA_TURN_LEFT_INVISIBLE to SmallAlertVigilanceLeftKey,
            PoiV1.POI_STATIC_TYPE_VIGILANCE_AREA_TURN_RIGHT to SmallAlertVigilanceRightKey,
            PoiV1.POI_STATIC_TYPE_VIGILANCE_AREA_TURN_RIGHT_INVISIBLE to SmallAlertVigilanceRightKey,
            PoiV1.INVALID  to SmallAlertGenericKey).withDefault { SmallAlertGenericKey }

        private val FocusedIconMap: Map<PoiV1, String> = mapOf(
            PoiV1.POI_REALTIME_TYPE_PERTURBATION to FocusedAlertGenericKey,
            PoiV1.POI_REALTIME_TYPE_CONGESTION_WARNING to FocusedAlertCongestionZoneWarningKey,
            PoiV1.POI_REALTIME_TYPE_ROAD_WORK to FocusedAlertGenericKey,
            PoiV1.POI_REALTIME_TYPE_CONTRAFLOW_HIGHWAY to FocusedAlertContraflowKey,
            PoiV1.POI_REALTIME_TYPE_ONEWAY_ACCESS to FocusedAlertGenericKey,
            PoiV1.POI_REALTIME_TYPE_ALCOHOL_CHECK to FocusedAlertGenericKey,
            PoiV1.POI_REALTIME_TYPE_RISK_ZONE to FocusedAlertRiskZoneKey,
            PoiV1.POI_REALTIME_TYPE_MOBILE_SPEED_CAMERA to FocusedAlertRadarMobileKey,
            PoiV1.POI_REALTIME_TYPE_ACCIDENT_COYOTE to FocusedAlertAccidentKey,
            PoiV1.POI_REALTIME_TYPE_TRAFFIC_INCIDENT_COYOTE to FocusedAlertGenericKey,
            PoiV1.POI_REALTIME_TYPE_OBSTACLE to FocusedAlertObjectKey,
            PoiV1.POI_REALTIME_TYPE_INCIDENT to FocusedAlertIncidentKey,
            PoiV1.POI_REALTIME_TYPE_PATROL to FocusedAlertGenericKey,
            PoiV1.POI_REALTIME_TYPE_DANGER to FocusedAlertWetRoadKey,
            PoiV1.POI_REALTIME_TYPE_ACCIDENT_PARTNER to FocusedAlertAccidentKey,
            PoiV1.POI_REALTIME_TYPE_EVENT to FocusedAlertGenericKey,
            PoiV1.POI_REALTIME_TYPE_ROAD_NARROW to FocusedAlertNarrowKey,
            PoiV1.POI_REALTIME_TYPE_MOVING_RISK_ZONE to FocusedAlertMovingRiskZoneKey,
            PoiV1.POI_REALTIME_TYPE_ROAD_CLOSURE_WARNING to FocusedAlertRoadClosureWarningKey,
            PoiV1.POI_REALTIME_TYPE_ROAD_CLOSURE to FocusedAlertRoadClosureWarningKey,
            PoiV1.POI_REALTIME_TYPE_MOVING_MOBILE_SPEED_CAMERA to FocusedAlertRadarMobileMobileKey,
            PoiV1.POI_REALTIME_TYPE_CONGESTION_ZONE_FORCE_1 to FocusedAlertCongestionZoneLvl1Key,
            PoiV1.POI_REALTIME_TYPE_CONGESTION_ZONE_FORCE_2 to FocusedAlertCongestionZoneLvl2Key,
            PoiV1.POI_REALTIME_TYPE_CONGESTION_ZONE_FORCE_3 to FocusedAlertCongestionZoneLvl3Key,

            PoiV1.POI_REALTIME_TYPE_DETERIORATED_PAVEMENT to FocusedAlertDistordedRoadKey,
            PoiV1.POI_REALTIME_TYPE_REDUCED_VISIBILITY to FocusedAlertReducedVisibilityKey,
            PoiV1.POI_REALTIME_TYPE_SLIPPERY_ROAD to FocusedAlertSlipperyRoadKey,

            PoiV1.POI_REALTIME_TYPE_INVALID to FocusedAlertGenericKey,

            PoiV1.POI_STATIC_TYPE_RADAR_STOP_LIGHT to FocusedAlertRadarStopLightKey,
            PoiV1.POI_STATIC_TYPE_RADAR_HIGHWAY_ENTRANCE to FocusedAlertGenericKey,
            PoiV1.POI_STATIC_TYPE_OTHER to FocusedAlertGenericKey,
            PoiV1.POI_STATIC_TYPE_RADAR_BUS_WAY to FocusedAlertGenericKey,
            PoiV1.POI_STATIC_TYPE_RADAR_ENTRANCE to FocusedAlertGenericKey,
            PoiV1.POI_STATIC_TYPE_RADAR_ZEBRA_CROSSING to FocusedAlertGenericKey,
            PoiV1.POI_STATIC_TYPE_RADAR_SPEED to FocusedAlertRadarFixedKey,
            PoiV1.POI_STATIC_TYPE_RADAR_STOP_LIGHT_AND_SPEED to FocusedAlertRadarStopLightSpeedKey,
            PoiV1.POI_STATIC_TYPE_RADAR_WEIGHT to FocusedAlertGenericKey,
            PoiV1.POI_STATIC_TYPE_RADAR_HEIGHT to FocusedAlertGenericKey,
            PoiV1.POI_STATIC_TYPE_RADAR_SECTION_START to FocusedAlertGenericKey,
            PoiV1.POI_STATIC_TYPE_RADAR_SECTION_END to FocusedAlertGenericKey,
            PoiV1.POI_STATIC_TYPE_TUNNEL_ENTRANCE to FocusedAlertGenericKey,
            PoiV1.POI_STATIC_TYPE_RADAR_ONE_WAY to FocusedAlertGenericKey,
            PoiV1.POI_STATIC_TYPE_RADAR_SECTION to FocusedAlertGenericKey,
            PoiV1.POI_STATIC_TYPE_RADAR_VARIABLE to FocusedAlertGenericKey,
            PoiV1.POI_STATIC_TYPE_RADAR_INFO to FocusedAlertGenericKey,
            PoiV1.POI_STATIC_TYPE_ACCIDENT_BLACKSPOT to FocusedAlertBlackspotKey,
            PoiV1.POI_STATIC_TYPE_TUTOR to FocusedAlertTutorKey,
            PoiV1.POI_STATIC_TYPE_TUTOR_RELAY to FocusedAlertGenericKey,
            PoiV1.POI_STATIC_TYPE_ZONE_SCHOOL to FocusedAlertGenericKey,
            PoiV1.POI_STATIC_TYPE_ZONE_TRAFIC_JAM to FocusedAlertGenericKey,
            PoiV1.POI_STATIC_TYPE_ZONE_SPECS to FocusedAlertGenericKey,
            PoiV1.POI_STATIC_TYPE_INVALID to FocusedAlertGenericKey,
            PoiV1.POI_STATIC_TYPE_PARKING to FocusedAlertGenericKey,
            PoiV1.POI_STATIC_TYPE_PARKING_START to FocusedAlertGenericKey,
            PoiV1.POI_STATIC_TYPE_ROUTE_START to FocusedAlertGenericKey,
            PoiV1.POI_STATIC_TYPE_ROUTE_END to FocusedAlertGenericKey,
            PoiV1.POI_STATIC_TYPE_TUTOR_WARNING to FocusedAlertTutorKey,
            PoiV1.POI_STATIC_TYPE_DANGER_ZONE to FocusedAlertDangerZoneKey,
            PoiV1.POI_STATIC_TYPE_DANGER_ZONE_DISTANCE to FocusedAlertRadarDistanceKey,
            PoiV1.POI_STATIC_TYPE_DANGER_ZONE_WITH_AVG_SPEED_HIGHWAY to FocusedAlertDangerZoneKey,
            PoiV1.POI_STATIC_TYPE_DANGER_ZONE_WITH_AVG_SPEED_ROAD to FocusedAlertDangerZoneKey,
            PoiV1.POI_STATIC_TYPE_DANGER_ZONE_WITH_AVG_SPEED_TOWN to FocusedAlertDangerZoneKey,
            PoiV1.POI_STATIC_TYPE_FREQUENT_RISK_ZONE to FocusedAlertFrequentRiskZoneKey,
            PoiV1.POI_STATIC_TYPE_VERY_FREQUENT_RISK_ZONE to FocusedAlertVeryFrequentRiskZoneKey,
            PoiV1.POI_STATIC_TYPE_INFREQUENT_RISK_ZONE to FocusedAlertInfrequentRiskZoneKey,
            PoiV1.POI_STATIC_TYPE_GENERIC_FREQUENT_RISK_ZONE to FocusedAlertPotentialRiskZoneKey,
            PoiV1.POI_STATIC_TYPE_VELOBOX to FocusedAlertDangerZoneKey,
            PoiV1.POI_STATIC_TYPE_ZTL to FocusedAlertZTLKey,
            PoiV1.POI_STATIC_TYPE_ACCIDENT_BLACKSPOT_ZONE to FocusedAlertBlackspotKey,
            PoiV1.POI_STATIC_TYPE_RADAR_BELT_PHONE to FocusedAlertSeatbeltAndPhoneKey,
            PoiV1.POI_STATIC_TYPE_VIGILANCE_AREA_TURN_LEFT to FocusedAlertVigilanceLeftKey,
            PoiV1.POI_STATIC_TYPE_VIGILANCE_AREA_TURN_LEFT_INVISIBLE to FocusedAlertVigilanceLeftKey,
            PoiV1.POI_STATIC_TYPE_VIGILANCE_AREA_TURN_RIGHT to FocusedAlertVigilanceRightKey,
            PoiV1.POI_STATIC_TYPE_VIGILANCE_AREA_TURN_RIGHT_INVISIBLE to FocusedAlertVigilanceRightKey,
            PoiV1.INVALID  to FocusedAlertGenericKey).withDefault { FocusedAlertGenericKey }



        /**
         * Two-step lookup: PoiV1.from converts the raw pair into a PoiV1, and that value goes to
         * the overload taking a PoiV1. Whatever kind PoiV1.from returns, the result is never null.
         * A kind absent from IconMap gives the generic key through the map default.
         */
        fun from(type: Int,
                 subType: Int): String {
            return from(PoiV1.from(
                type = type,
                subType = subType
            ))
        }


        fun fromFocused(type: Int,
                        subType: Int): String {
            return fromFocused(PoiV1.from(
                type = type,
                subType = subType
            ))
        }

        /**
         * Same conversion, resolved in the small table. The named arguments keep type and subType
         * from being swapped, since both are Int and the compiler could not catch a swap.
         */
        fun fromSmall(type: Int,
                      subType: Int): String {
            return fromSmall(PoiV1.from(
                type = type,
                subType = subType
            ))
        }

        fun from(poi: PoiV1): String {
            return iconMap.getValue(poi)
        }

        fun fromFocused(poi: PoiV1): String {
            return focusedIconMap.getValue(poi)
        }

        fun fromSmall(poi: PoiV1): String {
            return smallIconMap.getValue(poi)
        }

        /**
         * Public read-only accessors for the regular keys start here. Each is a computed property
         * with no backing field, so every read returns the private string above. Two kinds map to
         * this key in IconMap: POI_REALTIME_TYPE_ACCIDENT_COYOTE and
         * POI_REALTIME_TYPE_ACCIDENT_PARTNER.
         */
        val alertAccidentKey: String
            get() = AlertAccidentKey

        val alertBlackspotKey: String
            get() = AlertBlackspotKey

        val alertCongestionZoneLvl1Key: String
            get() = AlertCongestionZoneLvl1Key

        val alertCongestionZoneLvl2Key: String
            get() = AlertCongestionZoneLvl2Key

        val alertCongestionZoneLvl3Key: String
            get() = AlertCongestionZoneLvl3Key

        val alertCongestionZoneWarningKey: String
            get() = AlertCongestionZoneWarningKey

        val alertContraflowKey: String
            get() = AlertContraflowKey

        val alertDangerZoneKey: String
            get() = AlertDangerZoneKey

        /**
         * The accessor name keeps the same spelling as the stored key. Renaming it changes public
         * API without changing the key text.
         */
        val alertDistordedRoadKey: String
            get() = AlertDistordedRoadKey

        val alertFrequentRiskZoneKey: String
            get() = AlertFrequentRiskZoneKey

        /**
         * This is the value from(poi) returns for any kind missing from IconMap, and also the
         * value it returns for the many kinds mapped explicitly to generic. A caller comparing
         * against it therefore cannot tell an unmapped kind from a mapped generic one.
         */
        val alertGenericKey: String
            get() = AlertGenericKey

        /**
         * One of the two keys that no lookup method returns; this property and alertLowMapAnchor
         * are the only ways to reach the anchor strings.
         */
        val alertHighMapAnchor: String
            get() = AlertHighMapAnchor

        val alertIncidentKey: String
            get() = AlertIncidentKey

        val alertInfrequentRiskZoneKey: String
            get() = AlertInfrequentRiskZoneKey

        /**
         * Counterpart of alertHighMapAnchor, and likewise absent from the lookup maps.
         */
        val alertLowMapAnchor: String
            get() = AlertLowMapAnchor

        val alertMovingRiskZoneKey: String
            get() = AlertMovingRiskZoneKey

        val alertNarrowKey: String
            get() = AlertNarrowKey

        val alertObjectKey: String
            get() = AlertObjectKey

        /**
         * In IconMap, POI_STATIC_TYPE_GENERIC_FREQUENT_RISK_ZONE is the only kind that resolves to
         * this key.
         */
        val alertPotentialRiskZoneKey: String
            get() = AlertPotentialRiskZoneKey

        /**
         * In IconMap, POI_STATIC_TYPE_DANGER_ZONE_DISTANCE is the only kind that resolves to this
         * key, not a radar kind.
         */
        val alertRadarDistanceKey: String
            get() = AlertRadarDistanceKey

        val alertRadarFixedKey: String
            get() = AlertRadarFixedKey

        val alertRadarMobileKey: String
            get() = AlertRadarMobileKey

        val alertRadarMobileMobileKey: String
            get() = AlertRadarMobileMobileKey

        val alertRadarStopLightKey: String
            get() = AlertRadarStopLightKey

        val alertRadarStopLightSpeedKey: String
            get() = AlertRadarStopLightSpeedKey

        val alertReducedVisibilityKey: String
            get() = AlertReducedVisibilityKey

        val alertRiskZoneKey: String
            get() = AlertRiskZoneKey

        /**
         * Both POI_REALTIME_TYPE_ROAD_CLOSURE and POI_REALTIME_TYPE_ROAD_CLOSURE_WARNING map to
         * this key, so the two cases share one icon.
         */
        val alertRoadClosureWarningKey: String
            get() = AlertRoadClosureWarningKey

        val alertSeatbeltAndPhoneKey: String
            get() = AlertSeatbeltAndPhoneKey

        val alertSlipperyRoadKey: String
            get() = AlertSlipperyRoadKey

        val alertTutorKey: String
            get() = AlertTutorKey

        val alertVeryFrequentRiskZoneKey: String
            get() = AlertVeryFrequentRiskZoneKey

        val alertVigilanceLeftKey: String
            get() = AlertVigilanceLeftKey

        val alertVigilanceRightKey: String
            get() = AlertVigilanceRightKey

        val alertWetRoadKey: String
            get() = AlertWetRoadKey

        val alertZTLKey: String
            get() = AlertZTLKey

        val focusedAlertAccidentKey: String
            get() = FocusedAlertAccidentKey

        val focusedAlertBlackspotKey: String
            get() = FocusedAlertBlackspotKey

        val focusedAlertCongestionZoneLvl1Key: String
            get() = FocusedAlertCongestionZoneLvl1Key

        val focusedAlertCongestionZoneLvl2Key: String
            get() = FocusedAlertCongestionZoneLvl2Key

        val focusedAlertCongestionZoneLvl3Key: String
            get() = FocusedAlertCongestionZoneLvl3Key

        val focusedAlertCongestionZoneWarningKey: String
            get() = FocusedAlertCongestionZoneWarningKey

        val focusedAlertContraflowKey: String
            get() = FocusedAlertContraflowKey

        val focusedAlertDangerZoneKey: String
            get() = FocusedAlertDangerZoneKey

        val focusedAlertDistordedRoadKey: String
            get() = FocusedAlertDistordedRoadKey

        val focusedAlertFrequentRiskZoneKey: String
            get() = FocusedAlertFrequentRiskZoneKey

        /**
         * Equals the default of FocusedIconMap, so it matches the result of fromFocused for any
         * unmapped kind.
         */
        val focusedAlertGenericKey: String
            get() = FocusedAlertGenericKey

        val focusedAlertIncidentKey: String
            get() = FocusedAlertIncidentKey

        val focusedAlertInfrequentRiskZoneKey: String
            get() = FocusedAlertInfrequentRiskZoneKey

        val focusedAlertMovingRiskZoneKey: String
            get() = FocusedAlertMovingRiskZoneKey

        val focusedAlertNarrowKey: String
            get() = FocusedAlertNarrowKey

        val focusedAlertObjectKey: String
            get() = FocusedAlertObjectKey

        val focusedAlertPotentialRiskZoneKey: String
            get() = FocusedAlertPotentialRiskZoneKey

        val focusedAlertRadarDistanceKey: String
            get() = FocusedAlertRadarDistanceKey

        val focusedAlertRadarFixedKey: String
            get() = FocusedAlertRadarFixedKey

        val focusedAlertRadarMobileKey: String
            get() = FocusedAlertRadarMobileKey

        val focusedAlertRadarMobileMobileKey: String
            get() = FocusedAlertRadarMobileMobileKey

        val focusedAlertRadarStopLightKey: String
            get() = FocusedAlertRadarStopLightKey

        val focusedAlertRadarStopLightSpeedKey: String
            get() = FocusedAlertRadarStopLightSpeedKey

        val focusedAlertReducedVisibilityKey: String
            get() = FocusedAlertReducedVisibilityKey

        val focusedAlertRiskZoneKey: String
            get() = FocusedAlertRiskZoneKey

        val focusedAlertRoadClosureWarningKey: String
            get() = FocusedAlertRoadClosureWarningKey

        val focusedAlertSeatbeltAndPhoneKey: String
            get() = FocusedAlertSeatbeltAndPhoneKey

        val focusedAlertSlipperyRoadKey: String
            get() = FocusedAlertSlipperyRoadKey

        val focusedAlertTutorKey: String
            get() = FocusedAlertTutorKey

        val focusedAlertVeryFrequentRiskZoneKey: String
            get() = FocusedAlertVeryFrequentRiskZoneKey

        val focusedAlertVigilanceLeftKey: String
            get() = FocusedAlertVigilanceLeftKey

        val focusedAlertVigilanceRightKey: String
            get() = FocusedAlertVigilanceRightKey

        val focusedAlertWetRoadKey: String
            get() = FocusedAlertWetRoadKey

        val focusedAlertZTLKey: String
            get() = FocusedAlertZTLKey

        /**
         * Exposes the focused table itself, including its default. getValue on this map follows
         * the same fallback as fromFocused, but get returns null for a missing kind.
         */
        val focusedIconMap: Map<PoiV1, String>
            get() = FocusedIconMap

        /**
         * Backing source for from(poi). Callers that iterate it see only the explicit entries; the
         * default is not a listed entry.
         */
        val iconMap: Map<PoiV1, String>
            get() = IconMap

        val smallAlertAccidentKey: String
            get() = SmallAlertAccidentKey

        val smallAlertBlackspotKey: String
            get() = SmallAlertBlackspotKey

        val smallAlertCongestionZoneLvl1Key: String
            get() = SmallAlertCongestionZoneLvl1Key

        val smallAlertCongestionZoneLvl2Key: String
            get() = SmallAlertCongestionZoneLvl2Key

        val smallAlertCongestionZoneLvl3Key: String
            get() = SmallAlertCongestionZoneLvl3Key

        val smallAlertCongestionZoneWarningKey: String
            get() = SmallAlertCongestionZoneWarningKey

        val smallAlertContraflowKey: String
            get() = SmallAlertContraflowKey

        val smallAlertDangerZoneKey: String
            get() = SmallAlertDangerZoneKey

        val smallAlertDistordedRoadKey: String
            get() = SmallAlertDistordedRoadKey

        val smallAlertFrequentRiskZoneKey: String
            get() = SmallAlertFrequentRiskZoneKey

        /**
         * Equals the default of SmallIconMap, so fromSmall returns this string for every kind that
         * has no entry in the small table.
         */
        val smallAlertGenericKey: String
            get() = SmallAlertGenericKey

        val smallAlertIncidentKey: String
            get() = SmallAlertIncidentKey

        val smallAlertInfrequentRiskZoneKey: String
            get() = SmallAlertInfrequentRiskZoneKey

        val smallAlertMovingRiskZoneKey: String
            get() = SmallAlertMovingRiskZoneKey

        val smallAlertNarrowKey: String
            get() = SmallAlertNarrowKey

        val smallAlertObjectKey: String
            get() = SmallAlertObjectKey

        val smallAlertPotentialRiskZoneKey: String
            get() = SmallAlertPotentialRiskZoneKey

        /**
         * In the small table this key is reached only from POI_STATIC_TYPE_DANGER_ZONE_DISTANCE,
         * mirroring the regular table.
         */
        val smallAlertRadarDistanceKey: String
            get() = SmallAlertRadarDistanceKey

        val smallAlertRadarFixedKey: String
            get() = SmallAlertRadarFixedKey

        val smallAlertRadarMobileKey: String
            get() = SmallAlertRadarMobileKey

        val smallAlertRadarMobileMobileKey: String
            get() = SmallAlertRadarMobileMobileKey

        val smallAlertRadarStopLightKey: String
            get() = SmallAlertRadarStopLightKey

        val smallAlertRadarStopLightSpeedKey: String
            get() = SmallAlertRadarStopLightSpeedKey

        val smallAlertReducedVisibilityKey: String
            get() = SmallAlertReducedVisibilityKey

        val smallAlertRiskZoneKey: String
            get() = SmallAlertRiskZoneKey

        val smallAlertRoadClosureWarningKey: String
            get() = SmallAlertRoadClosureWarningKey

        val smallAlertSeatbeltAndPhoneKey: String
            get() = SmallAlertSeatbeltAndPhoneKey

        val smallAlertSlipperyRoadKey: String
            get() = SmallAlertSlipperyRoadKey

        val smallAlertTutorKey: String
            get() = SmallAlertTutorKey

        val smallAlertVeryFrequentRiskZoneKey: String
            get() = SmallAlertVeryFrequentRiskZoneKey

        val smallAlertVigilanceLeftKey: String
            get() = SmallAlertVigilanceLeftKey

        val smallAlertVigilanceRightKey: String
            get() = SmallAlertVigilanceRightKey

        val smallAlertWetRoadKey: String
            get() = SmallAlertWetRoadKey

        val smallAlertZTLKey: String
            get() = SmallAlertZTLKey

        /**
         * Exposes the small table that fromSmall reads. Like iconMap and focusedIconMap, its
         * fallback applies only to getValue. Code that needs a non-null key should call fromSmall
         * or getValue rather than indexing the map.
         */
        val smallIconMap: Map<PoiV1, String>
            get() = SmallIconMap

    }
}
