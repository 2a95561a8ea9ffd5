package com.here.android.mpa.mapping;

import com.here.android.mpa.routing.Route;

/*
 * Stand-in for the map SDK class com.here.android.mpa.mapping.MapRoute (not served by any
 * registry); written from the app's calls. A route shown on the map.
 */
public class MapRoute extends MapObject {
    private Route route;
    private int color;
    private int traveledColor;
    private boolean trafficEnabled;

    public MapRoute() {
    }

    public MapRoute(Route route) {
        this.route = route;
    }

    public Route getRoute() {
        return route;
    }

    public void setRoute(Route route) {
        this.route = route;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setTraveledColor(int color) {
        this.traveledColor = color;
    }

    public void setTrafficEnabled(boolean enabled) {
        this.trafficEnabled = enabled;
    }
}
