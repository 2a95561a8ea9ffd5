/*
 * Wraps a DynamicMapPosition and forwards every reading to it, except speed and time, which can be
 * overridden, and the map-matched flag, which is always false. Time is copied once at
 * construction, and speed stays the delegate's until overrideSpeed supplies one.
 */
package com.fenlerix.coyote.positioning.model;

import android.location.Location;

import app.measure.Speed2;
import app.measure.TimePoint;

/**
 * Wrapper around a {@link DynamicMapPosition} whose speed and time can be overridden.
 */
public class RawDynamicMapPosition implements DynamicMapPosition {

    /**
     * Null means no override; getSpeed and hasSpeed then defer to the delegate.
     */
    private Speed2 mSpeed;

    private DynamicMapPosition mDelegate;
    private TimePoint mTime;

    public RawDynamicMapPosition(DynamicMapPosition position) {
        mDelegate = position;
        mTime = position.getTime();
    }

    @Override
    public boolean hasHeading() {
        return mDelegate.hasHeading();
    }

    @Override
    public boolean hasSpeed() {
        // An override counts as a speed even when the delegate has none.
        return mSpeed != null || mDelegate.hasSpeed();
    }

    public void overrideSpeed(Speed2 speed) {
        // Passing null restores the delegate's speed.
        mSpeed = speed;
    }

    @Override
    public Location toAndroidLocation() {
         // Returns the delegate's Location, so an overridden speed or time does not appear in it.
         return mDelegate.toAndroidLocation();
    }

    @Override
    public double getAltitude() {
        return mDelegate.getAltitude();
    }

    @Override
    public double getHeading() {
        return mDelegate.getHeading();
    }

    @Override
    public double getLatitude() {
        return mDelegate.getLatitude();
    }

    @Override
    public float getLatitudeAccuracy() {
        return mDelegate.getLatitudeAccuracy();
    }

    @Override
    public double getLongitude() {
        return mDelegate.getLongitude();
    }

    @Override
    public Speed2 getSpeed() {
        return mSpeed == null ? mDelegate.getSpeed() : mSpeed;
    }

    public void setTime(TimePoint time) {
        // The delegate's time is read only in the constructor, so its later changes never show.
        mTime = time;
    }

    @Override
    public float getLongitudeAccuracy() {
        return mDelegate.getLongitudeAccuracy();
    }

    @Override
    public boolean hasAccuracy() {
        return mDelegate.hasAccuracy();
    }

    @Override
    public TimePoint getTime() {
        return mTime;
    }

    @Override
    public boolean isMapMatchedPos() {
        return false;
    }

    /**
     * The delegate's validity: a wrapped InvalidDynamicMapPosition.INSTANCE (no fix yet) stays
     * invalid.
     */
    @Override
    public boolean isValid() {
        return mDelegate.isValid();
    }

}
