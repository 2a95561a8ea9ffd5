package com.fenlerix.coyote.maps.services.utils;

/** Determines in what stacking layer of the map scene an object is rendered. */
public enum MapOverlayType {
    /**
     * Order runs from foreground to background layers, and ordinal() follows this declaration
     * order.
     */
    FOREGROUND_OVERLAY,
    POI_OVERLAY,
    TRANSIT_STOP_OVERLAY,
    ROAD_OVERLAY,
    AREA_OVERLAY,
    BACKGROUND_OVERLAY,
    BACKGROUND_REPLACEMENT
}
