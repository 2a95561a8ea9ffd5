package com.here.android.mpa.search;

import com.here.android.mpa.common.GeoCoordinate;

/*
 * Stand-in for the map SDK class com.here.android.mpa.search.Location (not served by any
 * registry); written from the app's calls. A place with its coordinate and address.
 */
public class Location {
    private final GeoCoordinate coordinate;
    private final Address address;

    Location(GeoCoordinate coordinate, Address address) {
        this.coordinate = coordinate;
        this.address = address;
    }

    public GeoCoordinate getCoordinate() {
        return coordinate;
    }

    public Address getAddress() {
        return address;
    }
}
