/*
 * Wraps one Here SDK GeoPosition as a DynamicMapPosition by copying its coordinates, accuracies,
 * heading, speed and timestamp into public fields when the object is built. After construction the
 * GeoPosition is no longer read. The fields can be changed through the setters or written
 * directly, and the getters and toAndroidLocation read whatever the fields hold at call time.
 * isValid, hasAccuracy, hasSpeed and hasHeading return true unconditionally, so callers that test
 * them always take the "present" branch.
 */
package com.fenlerix.coyote.maps.here.model.position;

import android.location.Location;

import app.measure.Speed2;
import app.measure.TimePoint;

import com.fenlerix.coyote.positioning.model.DynamicMapPosition;
import com.here.android.mpa.common.GeoPosition;

/**
 * Mutable implementation of a {@link com.fenlerix.coyote.positioning.model.DynamicMapPosition}
 * built from a {@link GeoPosition} returned by the Here map SDK.
 */
public class MutableHereGeoPositionDynamicMapPosition implements DynamicMapPosition {

    public double mLatitude;
    public float mLatitudeAccuracy;
    public double mLongitude;
    public float mLongitudeAccuracy;
    public double mAltitude;
    public Speed2 mSpeed;
    public TimePoint mTime;
    public double mHeading;
    public boolean isMapMatchedPos;

    /**
     * Speed arrives from the SDK in metres per second and is wrapped into a Speed2. The timestamp
     * Date becomes a TimePoint. isMapMatchedPos is stored as given and only read back by
     * isMapMatchedPos().
     */
    public MutableHereGeoPositionDynamicMapPosition(GeoPosition geoPosition, boolean isMapMatchedPos) {
        mLatitude = geoPosition.getCoordinate().getLatitude();
        mLongitude = geoPosition.getCoordinate().getLongitude();
        mAltitude = geoPosition.getCoordinate().getAltitude();
        mHeading = geoPosition.getHeading();
        mSpeed = Speed2.fromMetersPerSecond(geoPosition.getSpeed());
        mLatitudeAccuracy = geoPosition.getLatitudeAccuracy();
        mLongitudeAccuracy = geoPosition.getLongitudeAccuracy();
        mTime = TimePoint.fromDate(geoPosition.getTimestamp());
        this.isMapMatchedPos = isMapMatchedPos;
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public double getLatitude() {
        return mLatitude;
    }

    public void setLatitude(double mLatitude) {
        this.mLatitude = mLatitude;
    }

    @Override
    public float getLatitudeAccuracy() {
        return mLatitudeAccuracy;
    }

    public void setLatitudeAccuracy(float mLatitudeAccuracy) {
        this.mLatitudeAccuracy = mLatitudeAccuracy;
    }

    @Override
    public double getLongitude() {
        return mLongitude;
    }

    public void setLongitude(double mLongitude) {
        this.mLongitude = mLongitude;
    }

    @Override
    public float getLongitudeAccuracy() {
        return mLongitudeAccuracy;
    }

    public void setLongitudeAccuracy(float mLongitudeAccuracy) {
        this.mLongitudeAccuracy = mLongitudeAccuracy;
    }

    @Override
    public double getAltitude() {
        return mAltitude;
    }

    public void setAltitude(double mAltitude) {
        this.mAltitude = mAltitude;
    }

    @Override
    public Speed2 getSpeed() {
        return mSpeed;
    }

    public void setSpeed(Speed2 mSpeed) {
        this.mSpeed = mSpeed;
    }

    @Override
    public TimePoint getTime() {
        return mTime;
    }

    public void setTime(TimePoint mTime) {
        this.mTime = mTime;
    }

    @Override
    public boolean hasAccuracy() {
        return true;
    }

    @Override
    public boolean hasSpeed() {
        return true;
    }

    @Override
    public boolean hasHeading() {
        return true;
    }

    @Override
    public double getHeading() {
        return mHeading;
    }

    public void setHeading(double mHeading) {
        this.mHeading = mHeading;
    }

    @Override
    public Location toAndroidLocation() {
        // Builds a new Location with provider name "Here" on every call. The longitude accuracy is
        // written as its single accuracy value, and the heading is narrowed to float for the
        // bearing. mSpeed must be non-null here because it is dereferenced.
        Location location = new Location("Here");
        location.setLatitude(mLatitude);
        location.setLongitude(mLongitude);
        location.setAltitude(mAltitude);
        location.setAccuracy(mLongitudeAccuracy);
        location.setBearing((float) mHeading);
        location.setSpeed((float) mSpeed.getMetersPerSecond());
        return location;
    }

    @Override
    public boolean isMapMatchedPos() {
        return isMapMatchedPos;
    }

    @Override
    public String toString() {
        // Only latitude and longitude appear, for example "HerePosition : {lat=48.85, lon=2.35}".
        return "HerePosition" + " : " + '{' + "lat=" + mLatitude + ", lon=" + mLongitude + '}';
    }
}
