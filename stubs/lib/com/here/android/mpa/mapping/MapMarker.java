/*
 * Holds the marker's coordinate, icon, anchor, texts and transparency as plain fields; nothing
 * here draws it, unlike the SDK, which shows the marker once added to a map.
 */
package com.here.android.mpa.mapping;

import android.graphics.PointF;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.common.Image;

/*
 * Stand-in for the map SDK class com.here.android.mpa.mapping.MapMarker (not served by any
 * registry); written from the app's calls. An icon at a coordinate.
 */
public class MapMarker extends MapObject {
    private GeoCoordinate coordinate = new GeoCoordinate(0, 0);
    private Image icon;
    private PointF anchorPoint;
    private String title;
    private String description;
    private float transparency = 1f;

    public MapMarker() {
    }

    public MapMarker(GeoCoordinate coordinate, Image icon) {
        this.coordinate = coordinate;
        this.icon = icon;
    }

    public GeoCoordinate getCoordinate() {
        return coordinate;
    }

    public void setCoordinate(GeoCoordinate coordinate) {
        this.coordinate = coordinate;
    }

    public Image getIcon() {
        return icon;
    }

    public void setIcon(Image icon) {
        this.icon = icon;
    }

    public void setAnchorPoint(PointF anchorPoint) {
        this.anchorPoint = new PointF(anchorPoint.x, anchorPoint.y);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setTransparency(float transparency) {
        this.transparency = transparency;
    }
}
