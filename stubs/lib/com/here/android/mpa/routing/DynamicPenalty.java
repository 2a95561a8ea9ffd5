package com.here.android.mpa.routing;

/*
 * Stand-in for the map SDK class com.here.android.mpa.routing.DynamicPenalty (not served by any
 * registry); written from the app's calls. How traffic weighs on a route; this engine has no
 * traffic, so the mode is kept and changes nothing.
 */
public class DynamicPenalty {
    private Route.TrafficPenaltyMode trafficPenaltyMode = Route.TrafficPenaltyMode.DISABLED;

    public void setTrafficPenaltyMode(Route.TrafficPenaltyMode mode) {
        trafficPenaltyMode = mode;
    }
}
