package com.here.android.mpa.routing;

/*
 * Stand-in for the map SDK class com.here.android.mpa.routing.TruckRestriction (not served by any
 * registry); written from the app's calls. This engine has no road data, so none is made.
 */
public class TruckRestriction {
    private TruckRestriction() {
    }
}
