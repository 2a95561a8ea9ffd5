/*
 * Stores what a route is asked for through setters that each return this, so calls can be chained.
 */
package com.here.android.mpa.routing;

/*
 * Stand-in for the map SDK class com.here.android.mpa.routing.RouteOptions (not served by any
 * registry); written from the app's calls. What a route is asked for.
 */
public class RouteOptions {
    public enum TransportMode { CAR }

    public enum Type { FASTEST }

    private TransportMode transportMode = TransportMode.CAR;
    private Type routeType = Type.FASTEST;
    private int routeCount = 1;
    private boolean dirtRoadsAllowed = true;
    private boolean highwaysAllowed = true;
    private boolean tollRoadsAllowed = true;

    public RouteOptions setTransportMode(TransportMode mode) {
        transportMode = mode;
        return this;
    }

    public RouteOptions setRouteType(Type type) {
        routeType = type;
        return this;
    }

    public RouteOptions setRouteCount(int count) {
        routeCount = count;
        return this;
    }

    public RouteOptions setDirtRoadsAllowed(boolean allowed) {
        dirtRoadsAllowed = allowed;
        return this;
    }

    public RouteOptions setHighwaysAllowed(boolean allowed) {
        highwaysAllowed = allowed;
        return this;
    }

    public RouteOptions setTollRoadsAllowed(boolean allowed) {
        tollRoadsAllowed = allowed;
        return this;
    }
}
