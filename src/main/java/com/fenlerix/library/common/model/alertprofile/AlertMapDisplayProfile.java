/*
 * Describes the map display settings for alerts, stored in the HashMapProfile string map. It
 * declares the JSON key and the key names for display type, icon display type, vector map matching
 * and overlap priority. It also has a maximum icon zoom level and a maximum vector zoom level for
 * each DisplayTypeMode, plus bit flags for the display type and the defaults.
 * iconDisplayTypeFromInteger turns a stored int back into an IconDisplayType.
 */
package com.fenlerix.library.common.model.alertprofile;

public final class AlertMapDisplayProfile extends HashMapProfile {

    // json key
    public static final String KEY = "AlertMapDisplayConfig";

    private static final String ALERT_MAP_CONFIG_DISPLAY_TYPE = "AlertMapDisplayConfigDisplayType";
    private static final String ALERT_MAP_CONFIG_ICON_DISPLAY_TYPE = "AlertMapDisplayConfigIconDisplayType";
    private static final String ALERT_MAP_CONFIG_VECTOR_MAP_MATCH = "AlertMapDisplayConfigVectorMapMatch";

    /**
     * The overlap and zoom-level key names use the prefix "MapConfig", not
     * "AlertMapDisplayConfig", so map data must use these exact strings.
     */
    private static final String ALERT_MAP_CONFIG_OVERLAP_PRIORITY = "MapConfigOverlapPriority";

    private static final String ALERT_MAP_CONFIG_MAX_ICON_ZOOM_LEVEL_MAP = "MapConfigIconZoomLevelMap";
    private static final String ALERT_MAP_CONFIG_MAX_ICON_ZOOM_LEVEL_GUIDANCE = "MapConfigIconZoomLevelGuidance";
    private static final String ALERT_MAP_CONFIG_MAX_ICON_ZOOM_LEVEL_DETAIL = "MapConfigIconZoomLevelDetail";

    private static final String ALERT_MAP_CONFIG_MAX_VECTOR_ZOOM_LEVEL_MAP = "MapConfigVectorZoomLevelMap";
    private static final String ALERT_MAP_CONFIG_MAX_VECTOR_ZOOM_LEVEL_GUIDANCE = "MapConfigVectorZoomLevelGuidance";
    private static final String ALERT_MAP_CONFIG_MAX_VECTOR_ZOOM_LEVEL_DETAIL = "MapConfigVectorZoomLevelDetail";

    private static final String ALERT_MAP_CONFIG_MAX_VECTOR_ZOOM_LEVEL_RADAR = "MapConfigVectorZoomLevelRadar";
    private static final String ALERT_MAP_CONFIG_MAX_ICON_ZOOM_LEVEL_RADAR = "MapConfigIconZoomLevelRadar";

    public enum IconDisplayType {
        NONE,
        BEGIN,
        END,
        BOTH
    }
    /**
     * Values 1, 2 and 3 map to BEGIN, END and BOTH, matching the enum ordinals. Any other value,
     * including 0, gives NONE.
     */
    public static IconDisplayType iconDisplayTypeFromInteger(int iconDisplayTypeInt) {
        IconDisplayType displayType = IconDisplayType.NONE;
        switch (iconDisplayTypeInt) {
            case 1:
                displayType = IconDisplayType.BEGIN;
                break;
            case 2:
                displayType = IconDisplayType.END;
                break;
            case 3:
                displayType = IconDisplayType.BOTH;
                break;
            default:
                break;
        }
        return displayType;
    }

    public enum DisplayTypeMode {
        MAP,
        GUIDANCE,
        DETAIL,
        RADAR
    }
    /**
     * Each flag is a single distinct bit, so flags can be OR-ed into one display type value. For
     * example, icon on map plus vector on map is 1 | 8 = 9. The radar flags break the declaration
     * order: icon radar is bit 6 (64) and vector radar is bit 7 (128). Icon flags therefore sit on
     * bits 0 to 2 and 6, and vector flags on bits 3 to 5 and 7.
     */
    private static final int FLAG_ICON_MAP = 1;
    private static final int FLAG_ICON_GUIDANCE = 1 << 1;
    private static final int FLAG_ICON_DETAIL = 1 << 2;
    private static final int FLAG_VECTOR_MAP = 1 << 3;
    private static final int FLAG_VECTOR_GUIDANCE = 1 << 4;
    private static final int FLAG_VECTOR_DETAIL = 1 << 5;
    private static final int FLAG_VECTOR_RADAR = 1 << 7;
    private static final int FLAG_ICON_RADAR = 1 << 6;



    // default value
    private static final int display_type_default = 0;              // --> pas d'affichage
    /**
     * A default of 0 decodes to IconDisplayType.NONE through iconDisplayTypeFromInteger.
     */
    private static final int icon_display_type_default = 0;              // --> pas d'affichage
    private static final int overlap_priority_default = 100;
    private static final boolean vector_map_match_default = false;

    /**
     * Every maximum zoom default is 0, for both icons and vectors in all four modes.
     */
    private static final int max_icon_zoom_level_map_default = 0;

    private static final int max_icon_zoom_level_guidance_default = 0;
    private static final int max_icon_zoom_level_detail_default = 0;

    private static final int max_vector_zoom_level_map_default = 0;
    private static final int max_vector_zoom_level_guidance_default = 0;
    private static final int max_vector_zoom_level_detail_default = 0;

    private static final int max_vector_zoom_level_radar_default = 0;
    private static final int max_icon_zoom_level_radar_default= 0;

}
