/*
 * Holds fixed coordinates and an optional altitude, heading and speed for a position set by hand.
 * A NaN heading and a null speed mean absent, and toAndroidLocation copies only the values that
 * are present into a new Location with zero accuracy. Such positions always report invalid, not
 * map-matched, and timed at TimePoint.EPOCH.
 */
package com.fenlerix.coyote.positioning.model;

import android.location.Location;

import app.measure.Speed2;
import app.measure.TimePoint;

/**
 * GPS position used to set fake position in the application.
 */
public class FakeDynamicMapPosition implements DynamicMapPosition {
    private double mLatitude;
    private double mLongitude;
    private double mAltitude;
    /**
     * NaN means no heading; the first two constructors keep it, so hasHeading is false for them.
     */
    private double mHeading = Double.NaN;
    /**
     * Null unless the four-argument constructor supplies one, in which case getSpeed then returns
     * null.
     */
    private Speed2 mSpeed;

    public FakeDynamicMapPosition(double latitude, double longitude) {
        mLatitude = latitude;
        mLongitude = longitude;
    }

    public FakeDynamicMapPosition(double latitude, double longitude, double altitude) {
        mLatitude = latitude;
        mLongitude = longitude;
        mAltitude = altitude;
    }

    /**
     * Leaves altitude at 0.0.
     */
    public FakeDynamicMapPosition(double latitude, double longitude, double heading, Speed2 speed) {
        mSpeed = speed;
        mHeading = heading;
        mLatitude = latitude;
        mLongitude = longitude;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof FakeDynamicMapPosition)) {
            return false;
        }
        FakeDynamicMapPosition that = (FakeDynamicMapPosition) o;
        // Double.compare treats NaN as equal to NaN, so two positions without a heading compare
        // equal, but 0.0 and -0.0 differ.
        return Double.compare(that.mAltitude, mAltitude) == 0
                && Double.compare(that.mLongitude, mLongitude) == 0
                && Double.compare(that.mLatitude, mLatitude) == 0
                && Double.compare(that.mHeading, mHeading) == 0
                && (mSpeed == null ? that.mSpeed == null : mSpeed.equals(that.mSpeed));
    }

    @Override
    public int hashCode() {
        // Double.valueOf(...).hashCode() agrees with Double.compare, as used in equals.
        int result = Double.valueOf(mLatitude).hashCode();
        result = 31 * result + Double.valueOf(mLongitude).hashCode();
        result = 31 * result + Double.valueOf(mAltitude).hashCode();
        result = 31 * result + Double.valueOf(mHeading).hashCode();
        // mSpeed is left out, so positions differing only in speed share a hash, which equals
        // permits.
        return result;
    }

    @Override
    public boolean isMapMatchedPos() {
        return false;
    }

    @Override
    public boolean isValid() {
        // Reports invalid even with real coordinates.
        return false;
    }

    @Override
    public Location toAndroidLocation() {
        Location location = new Location("Here");
        location.setLatitude(mLatitude);
        location.setLongitude(mLongitude);
        location.setAltitude(mAltitude);
        // Zero accuracy matches getLatitudeAccuracy and getLongitudeAccuracy, which also return 0
        // while hasAccuracy is true.
        location.setAccuracy(0.f);
        // Example: a position built from (48.85, 2.35) has a NaN heading and no speed, so the
        // Location gets no bearing and no speed.
        if (hasHeading()) {
            location.setBearing((float) mHeading);
        }
        if (hasSpeed()) {
            location.setSpeed((float) mSpeed.getMetersPerSecond());
        }

        return location;
    }

    @Override
    public String toString() {
        return "FakePosition{" +
                ", mLatitude=" + mLatitude +
                ", mLongitude=" + mLongitude +
                '}';
    }

    @Override
    public double getAltitude() {
        return mAltitude;
    }

    @Override
    public double getHeading() {
        return mHeading;
    }

    @Override
    public boolean hasHeading() {
        return !Double.isNaN(mHeading);
    }

    @Override
    public double getLatitude() {
        return mLatitude;
    }

    @Override
    public float getLatitudeAccuracy() {
        return 0.0f;
    }

    @Override
    public double getLongitude() {
        return mLongitude;
    }

    @Override
    public float getLongitudeAccuracy() {
        return 0.0f;
    }

    @Override
    public boolean hasAccuracy() {
        return true;
    }

    @Override
    public Speed2 getSpeed() {
        return mSpeed;
    }

    @Override
    public boolean hasSpeed() {
        return mSpeed != null;
    }

    @Override
    public TimePoint getTime() {
        // A fixed time, not the moment of creation.
        return TimePoint.EPOCH;
    }


}
