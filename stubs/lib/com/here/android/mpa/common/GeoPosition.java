package com.here.android.mpa.common;

import android.location.Location;

import java.util.Date;

/*
 * Stand-in for the map SDK class com.here.android.mpa.common.GeoPosition (not served by any
 * registry); written from the app's calls. A coordinate with the heading, speed, accuracy and time
 * of the Android location it came from.
 */
public class GeoPosition {
    /** Value of a field the source did not give. */
    public static final double UNKNOWN = 1.073741824E9;

    private final GeoCoordinate coordinate;
    private double heading = UNKNOWN;
    private double speed = UNKNOWN;
    private float latitudeAccuracy = (float) UNKNOWN;
    private float longitudeAccuracy = (float) UNKNOWN;
    private Date timestamp = new Date();

    public GeoPosition(GeoCoordinate coordinate) {
        this.coordinate = coordinate;
    }

    public GeoPosition(Location location) {
        this(new GeoCoordinate(location.getLatitude(), location.getLongitude(), location.hasAltitude() ? location.getAltitude() : 0));
        if (location.hasBearing()) heading = location.getBearing();
        if (location.hasSpeed()) speed = location.getSpeed();
        if (location.hasAccuracy()) {
            latitudeAccuracy = location.getAccuracy();
            longitudeAccuracy = location.getAccuracy();
        }
        timestamp = new Date(location.getTime());
    }

    public GeoCoordinate getCoordinate() {
        return coordinate;
    }

    public double getHeading() {
        return heading;
    }

    public double getSpeed() {
        return speed;
    }

    public float getLatitudeAccuracy() {
        return latitudeAccuracy;
    }

    public float getLongitudeAccuracy() {
        return longitudeAccuracy;
    }

    public Date getTimestamp() {
        return timestamp;
    }

    public boolean isValid() {
        return coordinate != null && coordinate.isValid();
    }
}
