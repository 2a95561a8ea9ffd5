/*
 * Copies every value of a DynamicMapPosition at construction, so later changes to the source do
 * not show; only speed and time can be replaced afterwards. It reports heading, accuracy and
 * validity as present regardless of the source, and builds a fresh Location on each
 * toAndroidLocation call.
 */
package com.fenlerix.coyote.positioning.model;

import android.location.Location;

import app.measure.Speed2;
import app.measure.TimePoint;

/**
 * Copy of a {@link DynamicMapPosition} whose speed and time can be changed.
 */
public class MutableDynamicMapPosition implements DynamicMapPosition {

    private Speed2 mSpeed;

    private final double mHeading;
    private final float mLongitudeAccuracy;
    private final float mLatitudeAccuracy;
    private final double mLatitude;
    private final double mLongitude;
    private final double mAltitude;
    private final boolean isMapMatchedPos;
    private TimePoint mTime;

    /**
     * Reads each getter once, so copying InvalidDynamicMapPosition.INSTANCE yields a position at
     * 0,0 that reports valid.
     */
    public MutableDynamicMapPosition(DynamicMapPosition position) {
        mSpeed = position.getSpeed();
        mHeading = position.getHeading();
        mLongitudeAccuracy = position.getLongitudeAccuracy();
        mLatitudeAccuracy = position.getLatitudeAccuracy();
        mTime = position.getTime();
        mLatitude = position.getLatitude();
        mLongitude = position.getLongitude();
        mAltitude = position.getAltitude();
        isMapMatchedPos = position.isMapMatchedPos();
    }

    @Override
    public boolean hasHeading() {
        // Always true, even when the source had no heading, so the copied value is used as it is,
        // possibly NaN.
        return true;
    }

    @Override
    public boolean hasSpeed() {
        // A speed is present whenever the truncated km/h value is not negative, so a zero speed
        // still counts.
        return mSpeed.getTruncatedKilometersPerHour() >= 0;
    }

    @Override
    public Location toAndroidLocation() {
        Location location = new Location("Android");
        location.setLatitude(mLatitude);
        location.setLongitude(mLongitude);
        location.setAltitude(mAltitude);
        // Location holds one accuracy value, so the longitude accuracy stands for both axes.
        location.setAccuracy(mLongitudeAccuracy);
        // The bearing is set unconditionally, in line with hasHeading.
        location.setBearing((float) mHeading);
        location.setSpeed((float)mSpeed.getMetersPerSecond());
        return location;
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
    public double getLatitude() {
        return mLatitude;
    }

    @Override
    public float getLatitudeAccuracy() {
        return mLatitudeAccuracy;
    }

    @Override
    public double getLongitude() {
        return mLongitude;
    }

    public void setSpeed(Speed2 speed) {
        mSpeed = speed;
    }

    @Override
    public Speed2 getSpeed() {
        return mSpeed;
    }

    @Override
    public float getLongitudeAccuracy() {
        return mLongitudeAccuracy;
    }

    @Override
    public boolean hasAccuracy() {
        return true;
    }

    public void setTime(TimePoint time) {
        mTime = time;
    }

    @Override
    public TimePoint getTime() {
        return mTime;
    }

    @Override
    public boolean isMapMatchedPos() {
        return isMapMatchedPos;
    }

    @Override
    public boolean isValid() {
        // Valid whatever the source reported.
        return true;
    }

}
