package com.here.android.mpa.common;

import java.util.ArrayList;
import java.util.List;

/*
 * Stand-in for the map SDK class com.here.android.mpa.common.GeoPolyline (not served by any
 * registry); written from the app's calls. An ordered list of points.
 */
public class GeoPolyline {
    private final List<GeoCoordinate> points = new ArrayList<>();

    public GeoPolyline() {
    }

    public GeoPolyline(List<GeoCoordinate> points) {
        this.points.addAll(points);
    }

    public void add(GeoCoordinate point) {
        points.add(point);
    }

    public List<GeoCoordinate> getAllPoints() {
        return new ArrayList<>(points);
    }

    /** Sum of the great-circle lengths of the segments, in metres. */
    public double length() {
        double length = 0;
        for (int i = 1; i < points.size(); i++) {
            length += points.get(i - 1).distanceTo(points.get(i));
        }
        return length;
    }

    public GeoBoundingBox getBoundingBox() {
        return GeoBoundingBox.getBoundingBoxContainingGeoCoordinates(points);
    }
}
