/*
 * Stands for the absence of a position: a single shared instance whose coordinates, altitude,
 * heading and accuracies are zero and whose has-methods and isValid all return false.
 */
package com.fenlerix.coyote.positioning.model;

import android.location.Location;

import app.measure.Speed2;
import app.measure.TimePoint;

public class InvalidDynamicMapPosition implements DynamicMapPosition {

    /**
     * A shared zero speed, so getSpeed never returns null even though hasSpeed is false.
     */
    private static final Speed2 zeroSpeed = Speed2.fromMetersPerSecond(0.0);

    public static final InvalidDynamicMapPosition INSTANCE = new InvalidDynamicMapPosition();

    /**
     * Private, so INSTANCE is the only object of this class and can be compared by reference.
     */
    private InvalidDynamicMapPosition(){ }

    @Override
    public double getAltitude() {
        return 0.0;
    }

    @Override
    public double getHeading() {
        return 0.0;
    }

    @Override
    public boolean hasHeading() {
        return false;
    }

    @Override
    public double getLatitude() {
        return 0.0;
    }

    @Override
    public float getLatitudeAccuracy() {
        return 0.0f;
    }

    @Override
    public double getLongitude() {
        return 0.0;
    }

    @Override
    public float getLongitudeAccuracy() {
        return 0.0f;
    }

    @Override
    public boolean hasAccuracy() {
        return false;
    }

    @Override
    public Speed2 getSpeed() {
        return zeroSpeed;
    }

    @Override
    public boolean hasSpeed() {
        return false;
    }

    @Override
    public TimePoint getTime() {
        return TimePoint.EPOCH;
    }

    @Override
    public boolean isMapMatchedPos() {
        return false;
    }

    @Override
    public boolean isValid() {
        return false;
    }

    @Override
    public Location toAndroidLocation() {
        // No Location exists for it, so callers must check for null.
        return null;
    }

    @Override
    public String toString() {
        return "InvalidPosition";
    }
}
