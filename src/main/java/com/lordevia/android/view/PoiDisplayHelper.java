/*
 * Maps each Poi value to a fixed bundle of display data, built once in the static initializer into
 * a shared HashMap and only read afterwards by the lookups. Every table lookup goes through
 * getDisplayInfo, which substitutes the Poi.INVALID bundle when a value has no entry, so a getter
 * hands back the generic perturbation names and zero ids instead of failing. The POINT icon from
 * getIconName and the circle icon skip the table. Both depend only on PoiDisplay.isVoiceAlertPoi,
 * so adding a table entry never changes them.
 */
package com.lordevia.android.view;

import com.lordevia.application.Poi;
import com.lordevia.display.PoiDisplay;
import com.fenlerix.android.frontend.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Every member is static, so callers use the class directly and all of them share the one table.
 */
public class PoiDisplayHelper {

    /**
     * Chooses the lookup getIconName uses. POI reads the map icon name stored for the Poi. POINT
     * ignores the table and picks between two fixed names by voice-alert status.
     */
    public enum ImageType {
        POI,
        POINT
    }

    /**
     * Keyed by Poi through HashMap equality, so a lookup matches only a key that was put here.
     * Each value is built with a title string resource, three asset-name strings (map icon,
     * declaration, forecast), a confirmation string resource and an alert string resource, in that
     * argument order. A zero in any id position marks an entry with no string of that kind.
     */
    private static Map<Poi, PoiDisplayInfo> infoByPoi = new HashMap<>();

    static {
        // Each put replaces any earlier value for the same key, so if a Poi appeared twice only
        // its last line would take effect. The order of lines otherwise does not matter.
        infoByPoi.put(Poi.POI_REALTIME_TYPE_PERTURBATION, new PoiDisplayInfo(R.string.alertview_poi_title_perturbation, "PoiMapGenericPerturbation", "DeclarationGeneric", "NavForecastGenericPerturbation", R.string.declaration_confirmation_perturbation, 0));
        infoByPoi.put(Poi.POI_REALTIME_TYPE_ROAD_WORK, new PoiDisplayInfo(R.string.alertview_poi_title_road_work, "PoiMapGenericPerturbation", "DeclarationGeneric", "NavForecastGenericPerturbation", R.string.declaration_confirmation_road_work, 0));
        // This entry and the other zero-id rows up to Poi.INVALID pass identical arguments: the
        // generic perturbation asset names with no title, confirmation or alert string. Any getter
        // for these types returns 0 for the ids, just as for an unmapped Poi.
        infoByPoi.put(Poi.POI_REALTIME_TYPE_ONEWAY_ACCESS, new PoiDisplayInfo(0, "PoiMapGenericPerturbation", "DeclarationGeneric", "NavForecastGenericPerturbation", 0, 0));
        infoByPoi.put(Poi.POI_REALTIME_TYPE_ALCOHOL_CHECK, new PoiDisplayInfo(0, "PoiMapGenericPerturbation", "DeclarationGeneric", "NavForecastGenericPerturbation", 0, 0));
        // Uses the same arguments as POI_REALTIME_TYPE_PERTURBATION, so both types look and read
        // the same.
        infoByPoi.put(Poi.POI_REALTIME_TYPE_TRAFFIC_INCIDENT_COYOTE, new PoiDisplayInfo(R.string.alertview_poi_title_perturbation, "PoiMapGenericPerturbation", "DeclarationGeneric", "NavForecastGenericPerturbation", R.string.declaration_confirmation_perturbation, 0));
        infoByPoi.put(Poi.POI_REALTIME_TYPE_PATROL, new PoiDisplayInfo(R.string.alertview_poi_title_patrol, "PoiMapGenericPerturbation", "DeclarationGeneric", "NavForecastGenericPerturbation", R.string.declaration_confirmation_patrol, 0));
        infoByPoi.put(Poi.POI_REALTIME_TYPE_EVENT, new PoiDisplayInfo(0, "PoiMapGenericPerturbation", "DeclarationGeneric", "NavForecastGenericPerturbation", 0, 0));
        infoByPoi.put(Poi.POI_REALTIME_TYPE_INVALID, new PoiDisplayInfo(0, "PoiMapGenericPerturbation", "DeclarationGeneric", "NavForecastGenericPerturbation", 0, 0));
        infoByPoi.put(Poi.POI_STATIC_TYPE_RADAR_HIGHWAY_ENTRANCE, new PoiDisplayInfo(0, "PoiMapGenericPerturbation", "DeclarationGeneric", "NavForecastGenericPerturbation", 0, 0));
        infoByPoi.put(Poi.POI_STATIC_TYPE_OTHER, new PoiDisplayInfo(0, "PoiMapGenericPerturbation", "DeclarationGeneric", "NavForecastGenericPerturbation", 0, 0));
        infoByPoi.put(Poi.POI_STATIC_TYPE_RADAR_BUS_WAY, new PoiDisplayInfo(0, "PoiMapGenericPerturbation", "DeclarationGeneric", "NavForecastGenericPerturbation", 0, 0));
        infoByPoi.put(Poi.POI_STATIC_TYPE_RADAR_ENTRANCE, new PoiDisplayInfo(0, "PoiMapGenericPerturbation", "DeclarationGeneric", "NavForecastGenericPerturbation", 0, 0));
        infoByPoi.put(Poi.POI_STATIC_TYPE_RADAR_ZEBRA_CROSSING, new PoiDisplayInfo(0, "PoiMapGenericPerturbation", "DeclarationGeneric", "NavForecastGenericPerturbation", 0, 0));
        infoByPoi.put(Poi.POI_STATIC_TYPE_RADAR_WEIGHT, new PoiDisplayInfo(0, "PoiMapGenericPerturbation", "DeclarationGeneric", "NavForecastGenericPerturbation", 0, 0));
        infoByPoi.put(Poi.POI_STATIC_TYPE_RADAR_HEIGHT, new PoiDisplayInfo(0, "PoiMapGenericPerturbation", "DeclarationGeneric", "NavForecastGenericPerturbation", 0, 0));
        infoByPoi.put(Poi.POI_STATIC_TYPE_RADAR_SECTION_START, new PoiDisplayInfo(0, "PoiMapGenericPerturbation", "DeclarationGeneric", "NavForecastGenericPerturbation", 0, 0));
        infoByPoi.put(Poi.POI_STATIC_TYPE_RADAR_SECTION_END, new PoiDisplayInfo(0, "PoiMapGenericPerturbation", "DeclarationGeneric", "NavForecastGenericPerturbation", 0, 0));
        infoByPoi.put(Poi.POI_STATIC_TYPE_TUNNEL_ENTRANCE, new PoiDisplayInfo(0, "PoiMapGenericPerturbation", "DeclarationGeneric", "NavForecastGenericPerturbation", 0, 0));
        infoByPoi.put(Poi.POI_STATIC_TYPE_RADAR_ONE_WAY, new PoiDisplayInfo(0, "PoiMapGenericPerturbation", "DeclarationGeneric", "NavForecastGenericPerturbation", 0, 0));
        infoByPoi.put(Poi.POI_STATIC_TYPE_RADAR_SECTION, new PoiDisplayInfo(0, "PoiMapGenericPerturbation", "DeclarationGeneric", "NavForecastGenericPerturbation", 0, 0));
        infoByPoi.put(Poi.POI_STATIC_TYPE_RADAR_VARIABLE, new PoiDisplayInfo(0, "PoiMapGenericPerturbation", "DeclarationGeneric", "NavForecastGenericPerturbation", 0, 0));
        infoByPoi.put(Poi.POI_STATIC_TYPE_RADAR_INFO, new PoiDisplayInfo(0, "PoiMapGenericPerturbation", "DeclarationGeneric", "NavForecastGenericPerturbation", 0, 0));
        infoByPoi.put(Poi.POI_STATIC_TYPE_TUTOR_RELAY, new PoiDisplayInfo(0, "PoiMapGenericPerturbation", "DeclarationGeneric", "NavForecastGenericPerturbation", 0, 0));
        infoByPoi.put(Poi.POI_STATIC_TYPE_ZONE_SCHOOL, new PoiDisplayInfo(0, "PoiMapGenericPerturbation", "DeclarationGeneric", "NavForecastGenericPerturbation", 0, 0));
        infoByPoi.put(Poi.POI_STATIC_TYPE_ZONE_TRAFIC_JAM, new PoiDisplayInfo(0, "PoiMapGenericPerturbation", "DeclarationGeneric", "NavForecastGenericPerturbation", 0, 0));
        infoByPoi.put(Poi.POI_STATIC_TYPE_ZONE_SPECS, new PoiDisplayInfo(0, "PoiMapGenericPerturbation", "DeclarationGeneric", "NavForecastGenericPerturbation", 0, 0));
        infoByPoi.put(Poi.POI_STATIC_TYPE_INVALID, new PoiDisplayInfo(0, "PoiMapGenericPerturbation", "DeclarationGeneric", "NavForecastGenericPerturbation", 0, 0));
        infoByPoi.put(Poi.POI_STATIC_TYPE_PARKING, new PoiDisplayInfo(0, "PoiMapGenericPerturbation", "DeclarationGeneric", "NavForecastGenericPerturbation", 0, 0));
        infoByPoi.put(Poi.POI_STATIC_TYPE_PARKING_START, new PoiDisplayInfo(0, "PoiMapGenericPerturbation", "DeclarationGeneric", "NavForecastGenericPerturbation", 0, 0));
        infoByPoi.put(Poi.POI_STATIC_TYPE_ROUTE_START, new PoiDisplayInfo(0, "PoiMapGenericPerturbation", "DeclarationGeneric", "NavForecastGenericPerturbation", 0, 0));
        infoByPoi.put(Poi.POI_STATIC_TYPE_ROUTE_END, new PoiDisplayInfo(0, "PoiMapGenericPerturbation", "DeclarationGeneric", "NavForecastGenericPerturbation", 0, 0));
        // Fallback target for every lookup. If this entry were removed, getDisplayInfo would
        // return null for unmapped values and each getter would throw NullPointerException when it
        // reads a field.
        infoByPoi.put(Poi.INVALID, new PoiDisplayInfo(0, "PoiMapGenericPerturbation", "DeclarationGeneric", "NavForecastGenericPerturbation", 0, 0));
        // From here on, entries carry type-specific asset names and, in most cases, real title and
        // confirmation strings.
        infoByPoi.put(Poi.POI_REALTIME_TYPE_ACCIDENT_PARTNER, new PoiDisplayInfo(R.string.alertview_poi_title_accident, "PoiMapAccident", "DeclarationAccident", "NavForecastAccident", R.string.declaration_confirmation_accident, 0));
        infoByPoi.put(Poi.POI_REALTIME_TYPE_CONGESTION_WARNING, new PoiDisplayInfo(R.string.alertview_poi_title_congestion, "PoiMapCongestionWarning", "DeclarationCongestionZoneWarning", "NavForecastCongestionWarning", R.string.declaration_confirmation_congestion, R.string.alert_slowing_traffic_reported));
        infoByPoi.put(Poi.POI_REALTIME_TYPE_CONTRAFLOW_HIGHWAY, new PoiDisplayInfo(R.string.alertview_poi_title_contraflow_highway, "PoiMapVehicleAgainstDirection", "DeclarationContraflow", "NavForecastContraflow", R.string.declaration_confirmation_contraflow_highway, R.string.alert_ghost_driver_reported));
        infoByPoi.put(Poi.POI_REALTIME_TYPE_RISK_ZONE, new PoiDisplayInfo(R.string.alertview_poi_title_risk_zone, "PoiMapRiskZone", "DeclarationRiskZone", "NavForecastRiskZone", R.string.declaration_confirmation_risk_zone, R.string.alert_temporary_danger_reported));
        infoByPoi.put(Poi.POI_REALTIME_TYPE_MOBILE_SPEED_CAMERA, new PoiDisplayInfo(R.string.alertview_poi_title_mobile_speed_camera, "PoiMapRadarMobile", "DeclarationRadarMobile", "NavForecastRadarMobile", R.string.declaration_confirmation_mobile_speed_camera, 0));
        // Passes the same title, asset names and confirmation string as ACCIDENT_PARTNER above.
        // The only difference is the last argument: here it is R.string.alert_accident_reported,
        // where the partner entry passes 0.
        infoByPoi.put(Poi.POI_REALTIME_TYPE_ACCIDENT_COYOTE, new PoiDisplayInfo(R.string.alertview_poi_title_accident, "PoiMapAccident", "DeclarationAccident", "NavForecastAccident", R.string.declaration_confirmation_accident, R.string.alert_accident_reported));
        infoByPoi.put(Poi.POI_REALTIME_TYPE_OBSTACLE, new PoiDisplayInfo(R.string.alertview_poi_title_objectonlane, "PoiMapObjectOnLane", "DeclarationObject", "NavForecastObject", R.string.declaration_confirmation_objectonlane, R.string.alert_obstacle_reported));
        infoByPoi.put(Poi.POI_REALTIME_TYPE_INCIDENT, new PoiDisplayInfo(R.string.alertview_poi_title_incident, "PoiMapVehicleStopped", "DeclarationIncident", "NavForecastVehicleStopped", R.string.declaration_confirmation_incident, R.string.alert_vehicle_stopped_reported));
        infoByPoi.put(Poi.POI_REALTIME_TYPE_DANGER, new PoiDisplayInfo(R.string.alertview_poi_title_dangerous, "PoiMapWetRoad", "DeclarationWetRoad", "NavForecastWetRoad", R.string.declaration_confirmation_dangerous, 0));
        infoByPoi.put(Poi.POI_REALTIME_TYPE_ROAD_NARROW, new PoiDisplayInfo(R.string.alertview_poi_title_narrow, "PoiMapNarrow", "DeclarationNarrow", "NavForecastNarrow", R.string.declaration_confirmation_narrow, R.string.alert_narrowing_road_reported));
        infoByPoi.put(Poi.POI_REALTIME_TYPE_MOVING_RISK_ZONE, new PoiDisplayInfo(R.string.alertview_poi_title_moving_risk_zone, "PoiMapMovingRiskZone", "DeclarationMovingRiskZone", "NavForecastMobileRiskZone", R.string.declaration_confirmation_moving_risk_zone, R.string.alert_moving_danger_reported));
        infoByPoi.put(Poi.POI_REALTIME_TYPE_ROAD_CLOSURE_WARNING, new PoiDisplayInfo(R.string.alertview_poi_title_road_closure_warning, "PoiMapClosureWarning", "DeclarationRoadClosureWarning", "NavForecastClosedRoad", R.string.declaration_confirmation_road_closure_warning, 0));
        // Built with exactly the same arguments as ROAD_CLOSURE_WARNING, so the two types cannot
        // be told apart through this helper.
        infoByPoi.put(Poi.POI_REALTIME_TYPE_ROAD_CLOSURE, new PoiDisplayInfo(R.string.alertview_poi_title_road_closure_warning, "PoiMapClosureWarning", "DeclarationRoadClosureWarning", "NavForecastClosedRoad", R.string.declaration_confirmation_road_closure_warning, 0));
        infoByPoi.put(Poi.POI_REALTIME_TYPE_MOVING_MOBILE_SPEED_CAMERA, new PoiDisplayInfo(R.string.alertview_poi_title_moving_mobile_speed_camera, "PoiMapRadarMobileMobile", "DeclarationRadarMobileMobile", "NavForecastRadarMobileMobile", R.string.declaration_confirmation_moving_mobile_speed_camera, 0));
        // The three congestion force levels share the title and confirmation strings. They differ
        // only in asset names ending in 1, 2 or 3, e.g. level 2 gives map icon PoiMapCongestion2
        // and forecast NavForecastCongestionLvl2.
        infoByPoi.put(Poi.POI_REALTIME_TYPE_CONGESTION_ZONE_FORCE_1, new PoiDisplayInfo(R.string.alertview_poi_title_congestion_zone, "PoiMapCongestion1", "DeclarationCongestionZoneLvl1", "NavForecastCongestionLvl1", R.string.declaration_confirmation_congestion_zone, 0));
        infoByPoi.put(Poi.POI_REALTIME_TYPE_CONGESTION_ZONE_FORCE_2, new PoiDisplayInfo(R.string.alertview_poi_title_congestion_zone, "PoiMapCongestion2", "DeclarationCongestionZoneLvl2", "NavForecastCongestionLvl2", R.string.declaration_confirmation_congestion_zone, 0));
        infoByPoi.put(Poi.POI_REALTIME_TYPE_CONGESTION_ZONE_FORCE_3, new PoiDisplayInfo(R.string.alertview_poi_title_congestion_zone, "PoiMapCongestion3", "DeclarationCongestionZoneLvl3", "NavForecastCongestionLvl3", R.string.declaration_confirmation_congestion_zone, 0));
        infoByPoi.put(Poi.POI_REALTIME_TYPE_DETERIORATED_PAVEMENT, new PoiDisplayInfo(R.string.alertview_poi_title_distorded_road, "PoiMapDistoredRoad", "DeclarationDistordedRoad", "NavForecastDistorTedRoad", R.string.declaration_confirmation_distorded_road, R.string.alert_poor_road_surface_reported));
        infoByPoi.put(Poi.POI_REALTIME_TYPE_REDUCED_VISIBILITY, new PoiDisplayInfo(R.string.alertview_poi_title_reduced_visiblity, "PoiMapReducedVisibility", "DeclarationReducedVisibility", "NavForecastReducedVisibility", R.string.declaration_confirmation_reduced_visiblity, R.string.alert_reduced_visibility_reported));
        infoByPoi.put(Poi.POI_REALTIME_TYPE_SLIPPERY_ROAD, new PoiDisplayInfo(R.string.alertview_poi_title_slippery_road, "PoiMapSlipperyRoad", "DeclarationSlipperyRoad", "NavForecastSlipperyRoad", R.string.declaration_confirmation_slippery_road, R.string.alert_slippery_road_surface_reported));
        // Fixed camera types that all pass 0 as the alert resource, so getAlertResId yields 0 for
        // them.
        infoByPoi.put(Poi.POI_STATIC_TYPE_RADAR_STOP_LIGHT, new PoiDisplayInfo(R.string.alertview_poi_title_stop_light, "PoiMapRadarStopLight", "DeclarationRadarStopLight", "NavForecastRadarStop", R.string.declaration_confirmation_stop_light, 0));
        infoByPoi.put(Poi.POI_STATIC_TYPE_RADAR_SPEED, new PoiDisplayInfo(R.string.alertview_poi_title_speed_camera, "PoiMapRadarFixed", "DeclarationRadarFixed", "NavForecastRadarFixed", R.string.declaration_confirmation_speed_camera, 0));
        infoByPoi.put(Poi.POI_STATIC_TYPE_RADAR_STOP_LIGHT_AND_SPEED, new PoiDisplayInfo(R.string.alertview_poi_title_stop_light_and_speed, "PoiMapRadarStopLightSpeed", "DeclarationRadarStopLightSpeed", "NavForecastRadarStopSpeed", R.string.declaration_confirmation_stop_light_and_speed, 0));
        infoByPoi.put(Poi.POI_STATIC_TYPE_TUTOR, new PoiDisplayInfo(R.string.alertview_poi_title_tutor, "PoiMapTutor", "DeclarationTutor", "NavForecastRadarTutor", R.string.declaration_confirmation_tutor, 0));
        // Same arguments as POI_STATIC_TYPE_TUTOR.
        infoByPoi.put(Poi.POI_STATIC_TYPE_TUTOR_WARNING, new PoiDisplayInfo(R.string.alertview_poi_title_tutor, "PoiMapTutor", "DeclarationTutor", "NavForecastRadarTutor", R.string.declaration_confirmation_tutor, 0));
        // The only static-type entry here with a nonzero alert resource.
        infoByPoi.put(Poi.POI_STATIC_TYPE_DANGER_ZONE, new PoiDisplayInfo(R.string.alertview_poi_title_danger_zone, "PoiMapDangerZone", "DeclarationDangerZone", "NavForecastDangerZone", R.string.declaration_confirmation_danger_zone, R.string.alert_permanent_danger_reported));
        // Reuses the danger-zone asset names but has its own title and confirmation strings, and 0
        // as the alert.
        infoByPoi.put(Poi.POI_STATIC_TYPE_VELOBOX, new PoiDisplayInfo(R.string.alertview_poi_title_velobox, "PoiMapDangerZone", "DeclarationDangerZone", "NavForecastDangerZone", R.string.declaration_confirmation_velobox, 0));
        // The highway, road and town average-speed variants are built from identical arguments.
        infoByPoi.put(Poi.POI_STATIC_TYPE_DANGER_ZONE_WITH_AVG_SPEED_HIGHWAY, new PoiDisplayInfo(R.string.alertview_poi_title_danger_zone_avg_speed, "PoiMapDangerZone", "DeclarationDangerZone", "NavForecastDangerZone", R.string.declaration_confirmation_danger_zone_avg_speed, 0));
        infoByPoi.put(Poi.POI_STATIC_TYPE_DANGER_ZONE_WITH_AVG_SPEED_ROAD, new PoiDisplayInfo(R.string.alertview_poi_title_danger_zone_avg_speed, "PoiMapDangerZone", "DeclarationDangerZone", "NavForecastDangerZone", R.string.declaration_confirmation_danger_zone_avg_speed, 0));
        infoByPoi.put(Poi.POI_STATIC_TYPE_DANGER_ZONE_WITH_AVG_SPEED_TOWN, new PoiDisplayInfo(R.string.alertview_poi_title_danger_zone_avg_speed, "PoiMapDangerZone", "DeclarationDangerZone", "NavForecastDangerZone", R.string.declaration_confirmation_danger_zone_avg_speed, 0));
        infoByPoi.put(Poi.POI_STATIC_TYPE_DANGER_ZONE_DISTANCE, new PoiDisplayInfo(R.string.alertview_poi_title_distance_danger_zone, "PoiMapRadarDistance", "DeclarationRadarDistance", "NavForecastRadarDistance", R.string.declaration_confirmation_distance_danger_zone, 0));
        infoByPoi.put(Poi.POI_STATIC_TYPE_FREQUENT_RISK_ZONE, new PoiDisplayInfo(R.string.alertview_poi_title_risk_zone_frequent, "PoiMapFrequentRiskZone", "DeclarationFrequentRiskZone", "NavForecastFrequentRiskZone", R.string.declaration_confirmation_risk_zone_frequent, 0));
        infoByPoi.put(Poi.POI_STATIC_TYPE_VERY_FREQUENT_RISK_ZONE, new PoiDisplayInfo(R.string.alertview_poi_title_risk_zone_very_frequent, "PoiMapVeryFrequentRiskZone", "DeclarationVeryFrequentRiskZone", "NavForecastVeryFrequentRiskZone", R.string.declaration_confirmation_risk_zone_very_frequent, 0));
        infoByPoi.put(Poi.POI_STATIC_TYPE_INFREQUENT_RISK_ZONE, new PoiDisplayInfo(R.string.alertview_poi_title_risk_zone_infrequent, "PoiMapInfrequentRiskZone", "DeclarationInfrequentRiskZone", "NavForecastInfrequentRiskZone", R.string.declaration_confirmation_risk_zone_infrequent, 0));
        infoByPoi.put(Poi.POI_STATIC_TYPE_GENERIC_FREQUENT_RISK_ZONE, new PoiDisplayInfo(R.string.alertview_poi_title_risk_zone_potential, "PoiMapPotentialRiskZone", "DeclarationPotentialRiskZone", "NavForecastPotentialRiskZone", R.string.declaration_confirmation_risk_zone_potential, 0));
        infoByPoi.put(Poi.POI_STATIC_TYPE_ZTL, new PoiDisplayInfo(R.string.alertview_poi_title_ztl, "PoiMapZTL", "DeclarationZTL", "NavForecastZTL", R.string.declaration_confirmation_ztl, 0));
        infoByPoi.put(Poi.POI_STATIC_TYPE_RADAR_BELT_PHONE, new PoiDisplayInfo(R.string.alertview_poi_title_seatbelt_and_phone_camera, "PoiMapSeatbeltAndPhone", "DeclarationSeatbeltAndPhone", "NavForecastSeatbeltAndPhone", R.string.declaration_confirmation_seatbelt_and_phone_camera, 0));
        infoByPoi.put(Poi.POI_STATIC_TYPE_ACCIDENT_BLACKSPOT_ZONE, new PoiDisplayInfo(R.string.alertview_poi_title_blackspot_zone, "PoiMapBlackspot", "DeclarationBlackspot", "NavForecastBlackspot", R.string.declaration_confirmation_blackspot_zone, 0));
        // Shares all three asset names with ACCIDENT_BLACKSPOT_ZONE but has different title and
        // confirmation strings.
        infoByPoi.put(Poi.POI_STATIC_TYPE_ACCIDENT_BLACKSPOT, new PoiDisplayInfo(R.string.alertview_poi_title_blackspot, "PoiMapBlackspot", "DeclarationBlackspot", "NavForecastBlackspot", R.string.declaration_confirmation_blackspot, 0));

    }

    /**
     * For POI, returns the stored map icon name, e.g. POI_REALTIME_TYPE_OBSTACLE gives
     * "PoiMapObjectOnLane" and an unmapped Poi gives "PoiMapGenericPerturbation". A null type
     * makes the enum switch throw NullPointerException.
     */
    public static String getIconName(Poi poi, ImageType type) {
        switch (type) {
            case POI:
                return getDisplayInfo(poi).mapIconName;
            case POINT:
                // Decided only by voice-alert status, so two Poi types with different table
                // entries can get the same point icon.
                if (PoiDisplay.isVoiceAlertPoi(poi)) {
                    return "RadarPerturbation";
                } else {
                    return "RadarDanger";
                }
            // Reached only by an ImageType constant added without its own case. Such a constant
            // behaves like POI.
            default:
                return getDisplayInfo(poi).mapIconName;

        }
    }

    // Unmapped POIs fall back to the INVALID entry
    private static PoiDisplayInfo getDisplayInfo(Poi poi) {
        // HashMap.get returns null both for a Poi never put and for a null argument, since no null
        // key is stored. Both cases take the fallback branch.
        PoiDisplayInfo info = infoByPoi.get(poi);
        if (info == null) {
            // Relies on the Poi.INVALID entry being present in the static initializer.
            return infoByPoi.get(Poi.INVALID);
        }
        // Returns the shared table object itself, not a copy, so the getters read its fields
        // directly.
        return info;
    }

    /**
     * Uses the same voice-alert test as the POINT icon, but with its own names. For example, a Poi
     * that passes the test gets "CirclePoiMapRiskZone" here and "RadarPerturbation" as its POINT
     * icon.
     */
    public static String getCircleIconName(Poi poi) {
        if (PoiDisplay.isVoiceAlertPoi(poi)) {
            return "CirclePoiMapRiskZone";
        }
        return "CirclePoiMapDangerZone";
    }

    /**
     * Unmapped values get "DeclarationGeneric" through the fallback.
     */
    public static String getDeclarationName(Poi poi) {
        return getDisplayInfo(poi).declarationName;
    }

    /**
     * Unmapped values get "NavForecastGenericPerturbation" through the fallback.
     */
    public static String getForecastName(Poi poi) {
        return getDisplayInfo(poi).forecastName;
    }

    /**
     * Returns 0 for the generic rows and for unmapped values, so a caller must check before
     * treating the result as a string resource.
     */
    public static int getTitleResId(Poi type) {
        return getDisplayInfo(type).titleResId;
    }

    /**
     * Same zero rule as the title: generic rows and unmapped values give 0.
     */
    public static int getConfirmationResId(Poi type) {
        return getDisplayInfo(type).confirmationResId;
    }

    /**
     * Nonzero only where an entry was built with an alert string. For example, CONGESTION_WARNING
     * gives R.string.alert_slowing_traffic_reported, while MOBILE_SPEED_CAMERA gives 0.
     */
    public static int getAlertResId(Poi type) {
        return getDisplayInfo(type).alertResId;
    }

    /**
     * Reads the same titleResId field as getTitleResId, so the two always return the same value
     * for any Poi.
     */
    public static int getTitleStringId(Poi type) {
        return getDisplayInfo(type).titleResId;
    }

}
