/*
 * Adds altitude, per-axis accuracy, fix time, a map-matched flag and conversion to an Android
 * Location to the basic Position.
 */
package com.fenlerix.coyote.positioning.model;

import android.location.Location;

import com.fenlerix.coyote.positioning.Position;

import app.measure.TimePoint;

/**
 * Position used to display on map.
 */
public interface MapPosition extends Position {

    double getAltitude();

    double getLatitude();

    float getLatitudeAccuracy();

    double getLongitude();

    float getLongitudeAccuracy();

    boolean hasAccuracy();

    TimePoint getTime();

    boolean isMapMatchedPos();

    boolean isValid();

    /**
     * May return null, as InvalidDynamicMapPosition does.
     */
    Location toAndroidLocation();
}
