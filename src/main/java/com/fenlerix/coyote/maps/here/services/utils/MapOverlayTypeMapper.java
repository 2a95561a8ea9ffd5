/*
 * Translates the app's map overlay types into the mapping library's overlay types of the same
 * names through a lookup table filled once when the class is loaded.
 */
package com.fenlerix.coyote.maps.here.services.utils;

import com.fenlerix.coyote.maps.services.utils.MapOverlayType;

import java.util.HashMap;

public final class MapOverlayTypeMapper {

    /**
     * Raw map from app overlay type to library overlay type; each of the seven entries pairs
     * constants with the same name.
     */
    private static HashMap overlayTypes;

    static {
        overlayTypes = new HashMap();
        overlayTypes.put(MapOverlayType.FOREGROUND_OVERLAY, com.here.android.mpa.mapping.MapOverlayType.FOREGROUND_OVERLAY);
        overlayTypes.put(MapOverlayType.POI_OVERLAY, com.here.android.mpa.mapping.MapOverlayType.POI_OVERLAY);
        overlayTypes.put(MapOverlayType.TRANSIT_STOP_OVERLAY, com.here.android.mpa.mapping.MapOverlayType.TRANSIT_STOP_OVERLAY);
        overlayTypes.put(MapOverlayType.ROAD_OVERLAY, com.here.android.mpa.mapping.MapOverlayType.ROAD_OVERLAY);
        overlayTypes.put(MapOverlayType.AREA_OVERLAY, com.here.android.mpa.mapping.MapOverlayType.AREA_OVERLAY);
        overlayTypes.put(MapOverlayType.BACKGROUND_OVERLAY, com.here.android.mpa.mapping.MapOverlayType.BACKGROUND_OVERLAY);
        overlayTypes.put(MapOverlayType.BACKGROUND_REPLACEMENT, com.here.android.mpa.mapping.MapOverlayType.BACKGROUND_REPLACEMENT);
    }

    /**
     * Returns the Here equivalent of specified {@link MapOverlayType}.
     *
     * @param mapOverlayType Specifies the {@link MapOverlayType} to convert.
     * @return The equivalent Here object for specified {@link MapOverlayType}
     */
    public static com.here.android.mpa.mapping.MapOverlayType toHereOverlayType(MapOverlayType mapOverlayType) {
        // Returns null for null or for any type not put into the table.
        return (com.here.android.mpa.mapping.MapOverlayType) overlayTypes.get(mapOverlayType);
    }
}
