package com.here.android.mpa.routing;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.common.RoadElement;

import java.util.Arrays;
import java.util.List;

/*
 * Stand-in for the map SDK class com.here.android.mpa.routing.RouteElement (not served by any
 * registry); written from the app's calls. One straight leg of a route. This engine has no road
 * network, so no leg lies on a road element.
 */
public class RouteElement {
    private final GeoCoordinate from;
    private final GeoCoordinate to;

    RouteElement(GeoCoordinate from, GeoCoordinate to) {
        this.from = from;
        this.to = to;
    }

    public RoadElement getRoadElement() {
        return null;
    }
}
