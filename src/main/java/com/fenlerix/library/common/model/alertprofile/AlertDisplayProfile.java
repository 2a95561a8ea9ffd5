/*
 * Describes the alert display settings kept in the string map of HashMapProfile. It declares the
 * JSON key, the name of each setting and its default. It also declares the forecast display modes
 * and a decoder that turns a stored int back into one of them.
 */
package com.fenlerix.library.common.model.alertprofile;

public final class AlertDisplayProfile extends HashMapProfile {

    // json key
    public static final String KEY = "AlertDisplayConfig";

    private static final String ALERT_CONFIG_SHOULD_DISPLAY_LABEL = "AlertDisplayConfigShouldDisplayLabel";
    private static final String ALERT_CONFIG_SHOULD_DISPLAY_PANEL = "AlertDisplayConfigShouldDisplayPanel";
    private static final String ALERT_CONFIG_SHOULD_COMPUTE_DETECTION = "AlertDisplayConfigShouldComputeDetection";
    private static final String ALERT_CONFIG_SHOULD_DISPLAY_REALTIME_INFORMATION = "AlertDisplayConfigRealtimeInformation";
    private static final String ALERT_CONFIG_SHOULD_DISPLAY_SPEED_LIMIT = "AlertDisplayConfigShouldDisplaySpeedLimit";
    private static final String ALERT_CONFIG_SHOULD_DISPLAY_SCOUT_INFORMATION = "AlertDisplayConfigScoutInformation";
    private static final String ALERT_CONFIG_SHOULD_DISPLAY_QUARTER = "AlertDisplayConfigShouldDisplayQuarter";
    private static final String ALERT_CONFIG_FORECAST_DISPLAY_TYPE = "AlertDisplayConfigForecastDisplayType";

    /**
     * The decoder below maps 1, 2 and 3 to POI, ZONE and POI_ZONE, which are exactly these
     * ordinals. Reordering the constants would break the round trip between an ordinal and its
     * decoded value.
     */
    public enum ForecastDisplayType {
        NONE,
        POI,
        ZONE,
        POI_ZONE
    }

    private static final boolean should_display_label_default = true;
    private static final boolean should_display_panel_default = true;     // Defaut Afficher le panneau : TRUE
    private static final boolean should_compute_detection_default = true;
    private static final boolean should_display_realtime_information_default = false;
    private static final boolean should_display_speed_limit_default = true;
    private static final boolean should_display_scout_information_default = false;
    private static final boolean should_display_quarter_default = true;
    /**
     * The default is stored as an int, POI's ordinal 1, which forecastDisplayTypeFromInteger turns
     * back into POI.
     */
    private static final int forecast_display_type_default = ForecastDisplayType.POI.ordinal();


    /**
     * Values 1, 2 and 3 map to POI, ZONE and POI_ZONE. Every other value, including 0, negative
     * numbers and 4, falls through and stays NONE. An out-of-range setting never throws.
     */
    public static ForecastDisplayType forecastDisplayTypeFromInteger(int forecastDisplayTypeInt) {
        ForecastDisplayType displayType = ForecastDisplayType.NONE;
        switch (forecastDisplayTypeInt) {
            case 1:
                displayType = ForecastDisplayType.POI;
                break;
            case 2:
                displayType = ForecastDisplayType.ZONE;
                break;
            case 3:
                displayType = ForecastDisplayType.POI_ZONE;
                break;
            default:
                break;
        }
        return displayType;
    }

}
