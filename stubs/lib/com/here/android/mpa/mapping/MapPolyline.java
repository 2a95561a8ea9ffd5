package com.here.android.mpa.mapping;

import com.here.android.mpa.common.GeoPolyline;

/*
 * Stand-in for the map SDK class com.here.android.mpa.mapping.MapPolyline (not served by any
 * registry); written from the app's calls. A line on the map.
 */
public class MapPolyline extends MapObject {
    private GeoPolyline geoPolyline = new GeoPolyline();
    private int lineColor;
    private int lineWidth = 1;
    private boolean perspectiveEnabled = true;

    public MapPolyline() {
    }

    public MapPolyline(GeoPolyline geoPolyline) {
        this.geoPolyline = geoPolyline;
    }

    public void setGeoPolyline(GeoPolyline geoPolyline) {
        this.geoPolyline = geoPolyline;
    }

    public int getLineColor() {
        return lineColor;
    }

    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
    }

    public void setLineWidth(int lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void setPerspectiveEnabled(boolean enabled) {
        this.perspectiveEnabled = enabled;
    }
}
