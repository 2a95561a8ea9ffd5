package com.here.android.mpa.routing;

import com.here.android.mpa.common.GeoCoordinate;

/*
 * Stand-in for the map SDK class com.here.android.mpa.routing.RouteWaypoint (not served by any
 * registry); written from the app's calls. A point a route must pass.
 */
public class RouteWaypoint {
    private final GeoCoordinate originalPosition;

    public RouteWaypoint(GeoCoordinate position) {
        this.originalPosition = new GeoCoordinate(position);
    }

    public GeoCoordinate getOriginalPosition() {
        return new GeoCoordinate(originalPosition);
    }
}
