/*
 * Translates the app's own map overlay type into the HERE SDK overlay type with the same constant
 * name, using a static table that is filled once when the class is loaded.
 */
package com.fenlerix.coyote.maps.here.services.utils;

import com.fenlerix.coyote.maps.services.utils.MapOverlayType;

import java.util.HashMap;
import java.util.Map;

/**
 * Converts {@link MapOverlayType}
 * to {@link com.here.android.mpa.mapping.MapOverlayType}.
 */
public class HereMapOverlayTypeConverter {
    /**
     * One-way lookup table; only the static block below writes to it, so every later lookup just
     * reads it.
     */
    private static Map<MapOverlayType, com.here.android.mpa.mapping.MapOverlayType> overlayTypeMap = new HashMap<>();

    static {
        overlayTypeMap.put(MapOverlayType.FOREGROUND_OVERLAY, com.here.android.mpa.mapping.MapOverlayType.FOREGROUND_OVERLAY);
        overlayTypeMap.put(MapOverlayType.POI_OVERLAY, com.here.android.mpa.mapping.MapOverlayType.POI_OVERLAY);
        overlayTypeMap.put(MapOverlayType.TRANSIT_STOP_OVERLAY, com.here.android.mpa.mapping.MapOverlayType.TRANSIT_STOP_OVERLAY);
        overlayTypeMap.put(MapOverlayType.ROAD_OVERLAY, com.here.android.mpa.mapping.MapOverlayType.ROAD_OVERLAY);
        overlayTypeMap.put(MapOverlayType.AREA_OVERLAY, com.here.android.mpa.mapping.MapOverlayType.AREA_OVERLAY);
        overlayTypeMap.put(MapOverlayType.BACKGROUND_OVERLAY, com.here.android.mpa.mapping.MapOverlayType.BACKGROUND_OVERLAY);
        overlayTypeMap.put(MapOverlayType.BACKGROUND_REPLACEMENT, com.here.android.mpa.mapping.MapOverlayType.BACKGROUND_REPLACEMENT);
    }

    /**
     * Returns null for any value not put in the table, including a null argument, so a null result
     * means there is no matching HERE type.
     */
    public static com.here.android.mpa.mapping.MapOverlayType toHereOverlayType(MapOverlayType overlayType) {
        return overlayTypeMap.get(overlayType);
    }
}
