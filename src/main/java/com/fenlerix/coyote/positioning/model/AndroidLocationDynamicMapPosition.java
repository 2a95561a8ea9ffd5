/*
 * Adapts an Android Location to DynamicMapPosition, reading every value live from the wrapped
 * Location rather than copying it. Both per-axis accuracies come from the single Location
 * accuracy, speed is converted from meters per second, and time from epoch milliseconds.
 */
package com.fenlerix.coyote.positioning.model;

import android.location.Location;

import app.measure.Speed2;
import app.measure.TimePoint;

/**
 * GPS position manipulated by the application.
 */
public class AndroidLocationDynamicMapPosition implements DynamicMapPosition {
    private Location mLocation;
    /**
     * Never set in this class, so isMapMatchedPos always returns false.
     */
    private boolean isMapMatchedPos = false;

    /**
     * Builds a fresh Location with only latitude and longitude set, so hasHeading, hasSpeed and
     * hasAccuracy report false and altitude, time and speed read as zero.
     */
    public AndroidLocationDynamicMapPosition(double latitude, double longitude) {
        Location location = new Location("");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        mLocation = location;
    }


    public AndroidLocationDynamicMapPosition(Location location) {
        // Keeps the caller's Location itself: later changes to it show through, and
        // toAndroidLocation returns this same object.
        this.mLocation = location;
    }

    @Override
    public double getAltitude() {
        return mLocation.getAltitude();
    }

    @Override
    public double getHeading() {
        return mLocation.getBearing();
    }

    @Override
    public boolean hasHeading() {
        return mLocation.hasBearing();
    }

    @Override
    public double getLatitude() {
        return mLocation.getLatitude();
    }

    @Override
    public float getLatitudeAccuracy() {
        return mLocation.getAccuracy();
    }

    @Override
    public double getLongitude() {
        return mLocation.getLongitude();
    }

    @Override
    public float getLongitudeAccuracy() {
        return mLocation.getAccuracy();
    }

    @Override
    public boolean hasAccuracy() {
        return mLocation.hasAccuracy();
    }

    @Override
    public Speed2 getSpeed() {
        return Speed2.fromMetersPerSecond(mLocation.getSpeed());
    }

    @Override
    public boolean hasSpeed() {
        return  mLocation.hasSpeed();
    }

    @Override
    public TimePoint getTime() {
        return TimePoint.fromMillis(mLocation.getTime());
    }

    @Override
    public boolean isMapMatchedPos() {
        return this.isMapMatchedPos;
    }

    @Override
    public boolean isValid() {
        // Valid for any wrapped Location, including one built from bare coordinates.
        return true;
    }

    @Override
    public Location toAndroidLocation() {
        return mLocation;
    }

    @Override
    public String toString() {
        return "AndroidPosition : {"+
                "lat=" + mLocation.getLatitude() +
                ", lon=" + mLocation.getLongitude() +
                '}';
    }
}
