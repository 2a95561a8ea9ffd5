package com.here.android.mpa.mapping;

/*
 * Stand-in for the map SDK class com.here.android.mpa.mapping.MapState (not served by any
 * registry); written from the app's calls. The camera of a Map after a transform.
 */
public class MapState {
    private final double zoomLevel;

    MapState(double zoomLevel) {
        this.zoomLevel = zoomLevel;
    }

    public double getZoomLevel() {
        return zoomLevel;
    }
}
