package com.here.android.mpa.mapping;

/* Stand-in for the map SDK class com.here.android.mpa.mapping.MapOverlayType (not served by any registry); written from the app's calls. */
public enum MapOverlayType {
    BACKGROUND_REPLACEMENT, BACKGROUND_OVERLAY, AREA_OVERLAY, ROAD_OVERLAY, TRANSIT_STOP_OVERLAY, POI_OVERLAY, FOREGROUND_OVERLAY;
}
