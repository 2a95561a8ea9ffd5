/*
 * Sorts Poi enum values into display and alert groups, maps each to a sound setting, and checks
 * per-country display permissions. Every method is static and keeps no state, reading only its
 * arguments. Most groups are tested by switching on the enum constant, but three methods switch on
 * the constant's ordinal position instead. The country checks pass each Poi type with the country
 * code to AlertAuthorizationProfile.shouldDisplaySettings and join the answers with short-circuit
 * OR. Sound types come from the SettingsConfiguration getter chosen by the Poi group.
 */
package com.lordevia.display;

import com.lordevia.application.Poi;
import com.fenlerix.library.common.model.alertprofile.AlertAuthorizationProfile;
import com.fenlerix.library.common.model.settings.SettingsConfiguration;

/**
 * Utility class to retrieve display rules for POI.
 */
public final class PoiDisplay {

    /**
     * True only for the three moving realtime types listed below, and every other constant falls
     * through to false.
     */
    public static boolean isMovingAlertPoi(Poi poi) {
        switch (poi) {
            case POI_REALTIME_TYPE_MOVING_RISK_ZONE:
            case POI_REALTIME_TYPE_MOVING_MOBILE_SPEED_CAMERA:
            case POI_REALTIME_TYPE_CONTRAFLOW_HIGHWAY:
                return true;
            default:
                return false;
        }
    }

    /**
     * True only when poi is one of the three congestion force types and l is not -1. For example,
     * FORCE_2 with l = 5 gives true, FORCE_2 with l = -1 gives false, and any other type gives
     * false whatever l holds. isCongestionForcePoi tests the same three types without the l
     * condition.
     */
    public static boolean isCongestionZoneForcePoi(Poi poi, int l) {
        switch (poi) {
            case POI_REALTIME_TYPE_CONGESTION_ZONE_FORCE_1:
            case POI_REALTIME_TYPE_CONGESTION_ZONE_FORCE_2:
            case POI_REALTIME_TYPE_CONGESTION_ZONE_FORCE_3:
                return l != -1;
            default:
                return false;
        }
    }

    public static boolean shouldDisplayLivePoi(Poi poi, int l, int i) {
        switch (poi) {
            // These five types are never shown by this method, even when i is positive.
            case POI_REALTIME_TYPE_CONGESTION_ZONE_FORCE_1:
            case POI_REALTIME_TYPE_CONGESTION_ZONE_FORCE_2:
            case POI_REALTIME_TYPE_CONGESTION_ZONE_FORCE_3:
            case POI_REALTIME_TYPE_PATROL:
            case POI_REALTIME_TYPE_ROAD_CLOSURE_WARNING:
                return false;
            case POI_REALTIME_TYPE_CONGESTION_WARNING:
                // The congestion warning needs i above zero and l equal to -1, which is the
                // reverse of the l test in isCongestionZoneForcePoi. For example, i = 1 with l =
                // -1 gives true, and i = 1 with l = 0 gives false.
                return (i > 0) && (l == -1);
            default:
                // Every other type needs i above zero and the type's own isLive flag. When i is 0
                // or less, isLive is not called because && short-circuits.
                return (i > 0) && (poi.isLive());
        }
    }

    /**
     * Covers the three average-speed danger zone types and the plain tutor type. The tutor warning
     * type is not included here, although getSoundTypeForPoi groups it with these four.
     */
    public static boolean isAverageSpeedZoneOrTutorPoi(Poi poi) {
        switch (poi) {
            case POI_STATIC_TYPE_DANGER_ZONE_WITH_AVG_SPEED_TOWN:
            case POI_STATIC_TYPE_DANGER_ZONE_WITH_AVG_SPEED_ROAD:
            case POI_STATIC_TYPE_DANGER_ZONE_WITH_AVG_SPEED_HIGHWAY:
            case POI_STATIC_TYPE_TUTOR:
                return true;
            default:
                return false;
        }
    }

    /**
     * The switch compares poi.ordinal(), the constant's declaration position in Poi. Inserting,
     * removing or reordering Poi constants therefore changes which types return true without any
     * compile error. Twenty-one ordinals are listed, and the order of the case labels has no
     * effect.
     */
    public static boolean isVoiceAlertPoi(Poi poi) {
        // Matched by enum ordinal
        switch (poi.ordinal()) {
            case 21:
            case 22:
            case 23:
            case 12:
            case 18:
            case 1:
            case 0:
            case 14:
            case 2:
            case 8:
            case 13:
            case 11:
            case 10:
            case 25:
            case 26:
            case 24:
            case 9:
            case 16:
            case 19:
            case 45:
            case 68:
                return true;
            default:
                return false;
        }
    }

    /**
     * Chooses the SettingsConfiguration getter for the poi's group and returns its value
     * unchanged, except for ZTL. A null poi throws NullPointerException at the switch.
     * settingsConfiguration is only dereferenced for the mapped groups, so the invalid types and
     * any unlisted type return 0 without reading it.
     */
    public static int getSoundTypeForPoi(Poi poi, SettingsConfiguration settingsConfiguration) {
        switch (poi) {
            case POI_STATIC_TYPE_RADAR_BELT_PHONE:
            case POI_STATIC_TYPE_RADAR_SPEED:
            case POI_STATIC_TYPE_RADAR_STOP_LIGHT:
            case POI_STATIC_TYPE_RADAR_STOP_LIGHT_AND_SPEED:
            case POI_STATIC_TYPE_VELOBOX:
                return settingsConfiguration.getFixedCameraSoundType();
            case POI_STATIC_TYPE_ZTL: {
                int typeFixedCamera = settingsConfiguration.getFixedCameraSoundType();
                // ZTL reuses the fixed camera setting, but a value of 3 is returned as 2. For
                // example, 3 gives 2, 2 gives 2 and 1 gives 1.
                if (typeFixedCamera == 3) {
                    typeFixedCamera = 2;
                }
                return typeFixedCamera;
            }
            case POI_STATIC_TYPE_DANGER_ZONE_WITH_AVG_SPEED_HIGHWAY:
            case POI_STATIC_TYPE_DANGER_ZONE_WITH_AVG_SPEED_ROAD:
            case POI_STATIC_TYPE_DANGER_ZONE_WITH_AVG_SPEED_TOWN:
            case POI_STATIC_TYPE_TUTOR:
            case POI_STATIC_TYPE_TUTOR_WARNING:
                return settingsConfiguration.getTutorSoundType();
            case POI_STATIC_TYPE_DANGER_ZONE:
            case POI_STATIC_TYPE_DANGER_ZONE_DISTANCE:
                return settingsConfiguration.getDangerZoneSoundType();
            case POI_STATIC_TYPE_VERY_FREQUENT_RISK_ZONE:
                return settingsConfiguration.getVeryFrequentRiskZoneSoundType();
            case POI_STATIC_TYPE_FREQUENT_RISK_ZONE:
                return settingsConfiguration.getFrequentRiskZoneSoundType();
            case POI_STATIC_TYPE_INFREQUENT_RISK_ZONE:
                return settingsConfiguration.getLessFrequentRiskZoneSoundType();
            case POI_STATIC_TYPE_GENERIC_FREQUENT_RISK_ZONE:
                return settingsConfiguration.getFrenchFrequentRiskZoneSoundType();
            case POI_STATIC_TYPE_ACCIDENT_BLACKSPOT:
            case POI_STATIC_TYPE_ACCIDENT_BLACKSPOT_ZONE:
                return settingsConfiguration.getBlackspotSoundType();
            // These seventeen types share the traffic alert sound. The list includes patrol, road
            // closure warning and the three force types, which shouldDisplayLivePoi never shows.
            case POI_REALTIME_TYPE_CONGESTION_ZONE_FORCE_1:
            case POI_REALTIME_TYPE_CONGESTION_ZONE_FORCE_2:
            case POI_REALTIME_TYPE_CONGESTION_ZONE_FORCE_3:
            case POI_REALTIME_TYPE_CONGESTION_WARNING:
            case POI_REALTIME_TYPE_ROAD_CLOSURE_WARNING:
            case POI_REALTIME_TYPE_CONTRAFLOW_HIGHWAY:
            case POI_REALTIME_TYPE_ACCIDENT_COYOTE:
            case POI_REALTIME_TYPE_DANGER:
            case POI_REALTIME_TYPE_OBSTACLE:
            case POI_REALTIME_TYPE_REDUCED_VISIBILITY:
            case POI_REALTIME_TYPE_SLIPPERY_ROAD:
            case POI_REALTIME_TYPE_DETERIORATED_PAVEMENT:
            case POI_REALTIME_TYPE_ROAD_NARROW:
            case POI_REALTIME_TYPE_TRAFFIC_INCIDENT_COYOTE:
            case POI_REALTIME_TYPE_INCIDENT:
            case POI_REALTIME_TYPE_ROAD_CLOSURE:
            case POI_REALTIME_TYPE_PATROL:
                return settingsConfiguration.getTraficAlertSoundType();
            case POI_REALTIME_TYPE_MOBILE_SPEED_CAMERA:
            case POI_REALTIME_TYPE_MOVING_MOBILE_SPEED_CAMERA:
                return settingsConfiguration.getMobileCameraSoundType();
            case POI_REALTIME_TYPE_RISK_ZONE:
            case POI_REALTIME_TYPE_MOVING_RISK_ZONE:
                return settingsConfiguration.getRiskZoneSoundType();
            // The two invalid types return 0 explicitly, the same value as the default branch.
            case POI_REALTIME_TYPE_INVALID:
            case POI_STATIC_TYPE_INVALID:
                return 0;
            default:
                return 0;
        }
    }

    /**
     * Uses ordinal matching like isVoiceAlertPoi, with five ordinals, so any change to the order
     * of the Poi constants changes the result.
     */
    public static boolean isHighPriorityPoi(Poi poi) {
        // Matched by enum ordinal
        switch (poi.ordinal()) {
            case 7:
            case 69:
            case 34:
            case 28:
            case 35:
                return true;
            default:
                return false;
        }
    }

    /**
     * Three ordinals are matched. There is no default label, so unmatched values leave the switch
     * and reach the final return false.
     */
    public static boolean isSecondaryPoi(Poi poi) {
        // Matched by enum ordinal
        switch (poi.ordinal()) {
            case 6:
            case 57:
            case 58:
                return true;
        }
        return false;
    }

    /**
     * Tests the same three types as isCongestionZoneForcePoi, but takes no second argument.
     */
    public static boolean isCongestionForcePoi(Poi poi) {
        switch (poi) {
            case POI_REALTIME_TYPE_CONGESTION_ZONE_FORCE_1:
            case POI_REALTIME_TYPE_CONGESTION_ZONE_FORCE_2:
            case POI_REALTIME_TYPE_CONGESTION_ZONE_FORCE_3:
                return true;
            default:
                return false;
        }
    }

    /**
     * True when the profile allows any of the four danger zone types for countryCode. The || chain
     * stops at the first allowed type, so later types are not queried. DANGER_ZONE_DISTANCE is not
     * checked, although getSoundTypeForPoi gives it the danger zone sound.
     */
    public static boolean shouldDisplayDangerZone(String countryCode, AlertAuthorizationProfile alertAuthorizationProfile) {
        return alertAuthorizationProfile.shouldDisplaySettings(Poi.POI_STATIC_TYPE_DANGER_ZONE, countryCode)
                || alertAuthorizationProfile.shouldDisplaySettings(Poi.POI_STATIC_TYPE_DANGER_ZONE_WITH_AVG_SPEED_TOWN, countryCode)
                || alertAuthorizationProfile.shouldDisplaySettings(Poi.POI_STATIC_TYPE_DANGER_ZONE_WITH_AVG_SPEED_ROAD, countryCode)
                || alertAuthorizationProfile.shouldDisplaySettings(Poi.POI_STATIC_TYPE_DANGER_ZONE_WITH_AVG_SPEED_HIGHWAY, countryCode);
    }

    /**
     * Checks eight types, including the tutor, tutor warning, ZTL and velobox types. It can
     * therefore return true when only a tutor type is allowed and no radar type is.
     */
    public static boolean shouldDisplayFixedCamera(String countryCode, AlertAuthorizationProfile alertAuthorizationProfile) {
        return alertAuthorizationProfile.shouldDisplaySettings(Poi.POI_STATIC_TYPE_RADAR_BELT_PHONE, countryCode)
                || alertAuthorizationProfile.shouldDisplaySettings(Poi.POI_STATIC_TYPE_RADAR_SPEED, countryCode)
                || alertAuthorizationProfile.shouldDisplaySettings(Poi.POI_STATIC_TYPE_RADAR_STOP_LIGHT, countryCode)
                || alertAuthorizationProfile.shouldDisplaySettings(Poi.POI_STATIC_TYPE_RADAR_STOP_LIGHT_AND_SPEED, countryCode)
                || alertAuthorizationProfile.shouldDisplaySettings(Poi.POI_STATIC_TYPE_TUTOR, countryCode)
                || alertAuthorizationProfile.shouldDisplaySettings(Poi.POI_STATIC_TYPE_TUTOR_WARNING, countryCode)
                || alertAuthorizationProfile.shouldDisplaySettings(Poi.POI_STATIC_TYPE_ZTL, countryCode)
                || alertAuthorizationProfile.shouldDisplaySettings(Poi.POI_STATIC_TYPE_VELOBOX, countryCode);
    }

    /**
     * Checks the plain and the moving realtime risk zone; either one allowed is enough.
     */
    public static boolean shouldDisplayRiskZone(String countryCode, AlertAuthorizationProfile alertAuthorizationProfile) {
        return alertAuthorizationProfile.shouldDisplaySettings(Poi.POI_REALTIME_TYPE_RISK_ZONE, countryCode)
                || alertAuthorizationProfile.shouldDisplaySettings(Poi.POI_REALTIME_TYPE_MOVING_RISK_ZONE, countryCode);
    }

    /**
     * Checks the plain and the moving mobile speed camera; either one allowed is enough.
     */
    public static boolean shouldDisplaySpeedCamera(String countryCode, AlertAuthorizationProfile alertAuthorizationProfile) {
        return alertAuthorizationProfile.shouldDisplaySettings(Poi.POI_REALTIME_TYPE_MOBILE_SPEED_CAMERA, countryCode)
                || alertAuthorizationProfile.shouldDisplaySettings(Poi.POI_REALTIME_TYPE_MOVING_MOBILE_SPEED_CAMERA, countryCode);
    }

    /**
     * Checks a single type, which shouldDisplayAnyFrequentRiskZone does not include.
     */
    public static boolean shouldDisplayGenericFrequentRiskZone(String countryCode, AlertAuthorizationProfile alertAuthorizationProfile) {
        return alertAuthorizationProfile.shouldDisplaySettings(Poi.POI_STATIC_TYPE_GENERIC_FREQUENT_RISK_ZONE, countryCode);
    }

    /**
     * Combines the three single-type checks below in order and stops at the first true. The
     * generic frequent risk zone is not part of this union.
     */
    public static boolean shouldDisplayAnyFrequentRiskZone(String countryCode, AlertAuthorizationProfile alertAuthorizationProfile) {
        return shouldDisplayVeryFrequentRiskZone(countryCode, alertAuthorizationProfile)
                || shouldDisplayFrequentRiskZone(countryCode, alertAuthorizationProfile)
                || shouldDisplayInfrequentRiskZone(countryCode, alertAuthorizationProfile);
    }

    public static boolean shouldDisplayVeryFrequentRiskZone(String countryCode, AlertAuthorizationProfile alertAuthorizationProfile) {
        return alertAuthorizationProfile.shouldDisplaySettings(Poi.POI_STATIC_TYPE_VERY_FREQUENT_RISK_ZONE, countryCode);
    }

    public static boolean shouldDisplayFrequentRiskZone(String countryCode, AlertAuthorizationProfile alertAuthorizationProfile) {
        return alertAuthorizationProfile.shouldDisplaySettings(Poi.POI_STATIC_TYPE_FREQUENT_RISK_ZONE, countryCode);
    }

    public static boolean shouldDisplayInfrequentRiskZone(String countryCode, AlertAuthorizationProfile alertAuthorizationProfile) {
        return alertAuthorizationProfile.shouldDisplaySettings(Poi.POI_STATIC_TYPE_INFREQUENT_RISK_ZONE, countryCode);
    }

    /**
     * Checks sixteen realtime types. Patrol is not among them, although getSoundTypeForPoi gives
     * patrol the traffic alert sound.
     */
    public static boolean shouldDisplayRealtimeTrafficAlert(String countryCode, AlertAuthorizationProfile alertAuthorizationProfile) {
        return alertAuthorizationProfile.shouldDisplaySettings(Poi.POI_REALTIME_TYPE_ACCIDENT_COYOTE, countryCode)
                || alertAuthorizationProfile.shouldDisplaySettings(Poi.POI_REALTIME_TYPE_CONGESTION_WARNING, countryCode)
                || alertAuthorizationProfile.shouldDisplaySettings(Poi.POI_REALTIME_TYPE_CONGESTION_ZONE_FORCE_1, countryCode)
                || alertAuthorizationProfile.shouldDisplaySettings(Poi.POI_REALTIME_TYPE_CONGESTION_ZONE_FORCE_2, countryCode)
                || alertAuthorizationProfile.shouldDisplaySettings(Poi.POI_REALTIME_TYPE_CONGESTION_ZONE_FORCE_3, countryCode)
                || alertAuthorizationProfile.shouldDisplaySettings(Poi.POI_REALTIME_TYPE_REDUCED_VISIBILITY, countryCode)
                || alertAuthorizationProfile.shouldDisplaySettings(Poi.POI_REALTIME_TYPE_SLIPPERY_ROAD, countryCode)
                || alertAuthorizationProfile.shouldDisplaySettings(Poi.POI_REALTIME_TYPE_DETERIORATED_PAVEMENT, countryCode)
                || alertAuthorizationProfile.shouldDisplaySettings(Poi.POI_REALTIME_TYPE_INCIDENT, countryCode)
                || alertAuthorizationProfile.shouldDisplaySettings(Poi.POI_REALTIME_TYPE_DANGER, countryCode)
                || alertAuthorizationProfile.shouldDisplaySettings(Poi.POI_REALTIME_TYPE_OBSTACLE, countryCode)
                || alertAuthorizationProfile.shouldDisplaySettings(Poi.POI_REALTIME_TYPE_TRAFFIC_INCIDENT_COYOTE, countryCode)
                || alertAuthorizationProfile.shouldDisplaySettings(Poi.POI_REALTIME_TYPE_ROAD_NARROW, countryCode)
                || alertAuthorizationProfile.shouldDisplaySettings(Poi.POI_REALTIME_TYPE_ROAD_CLOSURE_WARNING, countryCode)
                || alertAuthorizationProfile.shouldDisplaySettings(Poi.POI_REALTIME_TYPE_ROAD_CLOSURE, countryCode)
                || alertAuthorizationProfile.shouldDisplaySettings(Poi.POI_REALTIME_TYPE_CONTRAFLOW_HIGHWAY, countryCode);
    }

    /**
     * Checks the point blackspot and the blackspot zone; either one allowed is enough.
     */
    public static boolean shouldDisplayBlackspot(String countryCode, AlertAuthorizationProfile alertAuthorizationProfile) {
        return alertAuthorizationProfile.shouldDisplaySettings(Poi.POI_STATIC_TYPE_ACCIDENT_BLACKSPOT, countryCode)
                || alertAuthorizationProfile.shouldDisplaySettings(Poi.POI_STATIC_TYPE_ACCIDENT_BLACKSPOT_ZONE, countryCode);
    }

    /**
     * The bound is inclusive: 2 and above give true, while 1, 0 and negative values give false.
     */
    public static boolean isLevelAtLeastTwo(int level) {
        return level >= 2;
    }

    /**
     * The bound is inclusive: 3 gives true and 2 gives false.
     */
    public static boolean isLevelAtLeastThree(int level) {
        return level >= 3;
    }

}
