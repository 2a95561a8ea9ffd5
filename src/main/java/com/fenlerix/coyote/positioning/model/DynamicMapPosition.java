/*
 * Extends MapPosition with heading and speed, each paired with a has-method telling whether the
 * value is present; it restates the MapPosition methods unchanged.
 */
package com.fenlerix.coyote.positioning.model;

import android.location.Location;

import app.measure.Speed2;
import app.measure.TimePoint;

/**
 * GPS position manipulated by the application.
 */
public interface DynamicMapPosition extends MapPosition {

    double getAltitude();

    /**
     * Meaningful only when hasHeading is true.
     */
    double getHeading();

    boolean hasHeading();

    double getLatitude();

    float getLatitudeAccuracy();

    double getLongitude();

    float getLongitudeAccuracy();

    boolean hasAccuracy();

    Speed2 getSpeed();

    boolean hasSpeed();

    TimePoint getTime();

    boolean isMapMatchedPos();

    boolean isValid();

    Location toAndroidLocation();
}
