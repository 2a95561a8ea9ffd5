package com.rennorex.location;

/**
 * A plain pair of WGS84 coordinates in degrees: a route point, a polygon vertex, a parsed
 * destination.
 */
public class LatLon {

    public final double latitude;
    public final double longitude;

    public LatLon(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public String toString() {
        return "LatLon{" + latitude + ", " + longitude + "}";
    }
}
