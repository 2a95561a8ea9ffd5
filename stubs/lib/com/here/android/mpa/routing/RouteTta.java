package com.here.android.mpa.routing;

/*
 * Stand-in for the map SDK class com.here.android.mpa.routing.RouteTta (not served by any
 * registry); written from the app's calls. The time to travel a route, in seconds.
 */
public class RouteTta {
    private final int duration;

    public RouteTta(int duration) {
        this.duration = duration;
    }

    public int getDuration() {
        return duration;
    }
}
