package com.here.android.mpa.routing;

import java.util.EnumSet;

/*
 * Stand-in for the map SDK class com.here.android.mpa.routing.RouteResult (not served by any
 * registry); written from the app's calls. A computed route and the options it could not keep; a
 * line through waypoints uses no road, so it breaks none.
 */
public class RouteResult {
    public enum ViolatedOption { AVOID_HIGHWAYS, AVOID_DIRT_ROADS, AVOID_TOLL_ROADS, BLOCKED_ROADS }

    private final Route route;

    RouteResult(Route route) {
        this.route = route;
    }

    public Route getRoute() {
        return route;
    }

    public EnumSet<ViolatedOption> getViolatedOptions() {
        return EnumSet.noneOf(ViolatedOption.class);
    }
}
