package com.here.android.mpa.mapping;

import com.here.android.mpa.common.GeoPolygon;

/*
 * Stand-in for the map SDK class com.here.android.mpa.mapping.MapPolygon (not served by any
 * registry); written from the app's calls. A filled area on the map.
 */
public class MapPolygon extends MapObject {
    private GeoPolygon geoPolygon = new GeoPolygon();
    private int fillColor;
    private int lineColor;
    private int lineWidth = 1;
    private boolean perspectiveEnabled = true;

    public void setGeoPolygon(GeoPolygon geoPolygon) {
        this.geoPolygon = geoPolygon;
    }

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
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
