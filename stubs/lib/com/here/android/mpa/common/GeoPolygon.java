package com.here.android.mpa.common;

import java.util.ArrayList;
import java.util.List;

/*
 * Stand-in for the map SDK class com.here.android.mpa.common.GeoPolygon (not served by any
 * registry); written from the app's calls. The corners of an area, in order.
 */
public class GeoPolygon {
    private final List<GeoCoordinate> points = new ArrayList<>();

    public void add(GeoCoordinate point) {
        points.add(point);
    }

    public List<GeoCoordinate> getAllPoints() {
        return new ArrayList<>(points);
    }
}
