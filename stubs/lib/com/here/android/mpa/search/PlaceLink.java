package com.here.android.mpa.search;

import com.here.android.mpa.common.GeoCoordinate;

/*
 * Stand-in for the map SDK class com.here.android.mpa.search.PlaceLink (not served by any
 * registry); written from the app's calls. A found place and where it is.
 */
public class PlaceLink extends DiscoveryResult {
    private final GeoCoordinate position;

    PlaceLink(String title, String vicinity, GeoCoordinate position) {
        super(title, vicinity);
        this.position = position;
    }

    public GeoCoordinate getPosition() {
        return new GeoCoordinate(position);
    }
}
