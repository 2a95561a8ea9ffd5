/*
 * Holds one raw position sample as public final fields, each optional value paired with a flag
 * saying whether it is meaningful. It implements DynamicMapPosition, always reports itself valid
 * and never map-matched, and returns 0 for both per-axis accuracies. toAndroidLocation builds an
 * Android Location from it, copying speed, accuracy and bearing only when their flags are set.
 * When hasFix is set, it also adds a satellite count derived from the fix type.
 */
package com.fenlerix.coyote.positioning.model;

import android.location.Location;
import android.os.Bundle;

import app.measure.Speed2;
import app.measure.TimePoint;

/**
 * Immutable class modeling a raw position.
 *
 * The class fields and methods are defined according to the Android Location class.
 */
public class RawLocation implements DynamicMapPosition {

    public final double latitude;
    public final double longitude;
    public final double altitude;
    public final float heading;
    public final Speed2 speed;
    public final float accuracy;
    public final TimePoint time;
    /**
     * Each has* flag gates its value: toAndroidLocation copies accuracy, heading or speed only
     * when the matching flag is true, so an unset value is left out of the Location.
     */
    public final boolean hasAccuracy;
    public final boolean hasHeading;
    public final boolean hasSpeed;
    public final FixType fix;
    /**
     * Private and without a getter; it only decides whether toAndroidLocation adds the
     * "satellites" extra.
     */
    private final boolean hasFix;

    /**
     * Only FIX_NOFIX, FIX_2D and FIX_3D have their own case in toAndroidLocation; every
     * extrapolated kind falls through and gives a satellite count of 0.
     */
    public enum FixType {
        FIX_NOFIX,
        FIX_2D,
        FIX_3D,
        FIX_EXTRAPOLATED_TUNNEL,
        FIX_EXTRAPOLATED_GUIDANCE,
        FIX_EXTRAPOLATED_GPS_LOST,
        FIX_EXTRAPOLATED_TUNNEL_DEBUG,
        FIX_EXTRAPOLATED_GPS_LOST_GUIDANCE
    }

    /**
     * Note the argument order: fix comes before the four flags, and time before fix, which differs
     * from the field order.
     */
    public RawLocation(double latitude, double longitude, double altitude, float heading, Speed2 speed, float accuracy, TimePoint time,
                       FixType fix, boolean hasAccuracy, boolean hasHeading, boolean hasSpeed, boolean hasFix) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.altitude = altitude;
        this.heading = heading;
        this.speed = speed;
        this.time = time;
        this.accuracy = accuracy;
        this.hasAccuracy = hasAccuracy;
        this.hasHeading = hasHeading;
        this.hasSpeed = hasSpeed;
        this.fix = fix;
        this.hasFix = hasFix;
    }

    @Override
    public Location toAndroidLocation() {
        Location location = new Location("RawLocation");
        location.setLatitude(this.getLatitude());
        location.setLongitude(this.getLongitude());
        // time must be non-null, since getMillis is called on it unconditionally and a null would
        // throw NullPointerException.
        location.setTime(this.getTime().getMillis());
        location.setAltitude(this.getAltitude());
        if (hasSpeed)
            location.setSpeed((float) speed.getMetersPerSecond());
        if (hasAccuracy)
            location.setAccuracy(accuracy);
        if (hasHeading)
            location.setBearing(heading);
        // The satellite count is synthesized from the fix type: FIX_2D gives 3, FIX_3D gives 4,
        // and FIX_NOFIX or any extrapolated type keeps the initial 0.
        if (hasFix) {
            int nbSatellites = 0;
            switch (this.fix) {
                case FIX_NOFIX:
                    nbSatellites = 0;
                    break;
                case FIX_2D:
                    nbSatellites = 3;
                    break;
                case FIX_3D:
                    nbSatellites = 4;
                    break;
            }
            // A fresh Bundle is set, so the Location carries only the "satellites" extra.
            Bundle extras = new Bundle();
            extras.putInt("satellites", nbSatellites);
            location.setExtras(extras);
        }
        return location;
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public boolean isMapMatchedPos() {
        return false;
    }

    @Override
    public double getLatitude() {
        return latitude;
    }

    @Override
    public double getLongitude() {
        return longitude;
    }

    @Override
    public boolean hasHeading() {
        return hasHeading;
    }

    @Override
    public double getHeading() {
        // The float heading is widened to double to match the interface.
        return heading;
    }

    @Override
    public boolean hasSpeed() {
        return hasSpeed;
    }

    @Override
    public Speed2 getSpeed() {
        return speed;
    }

    @Override
    public double getAltitude() {
        return altitude;
    }

    @Override
    public float getLatitudeAccuracy() {
        // not used for raw position
        return 0;
    }

    @Override
    public float getLongitudeAccuracy() {
        // not used for raw position
        return 0;
    }

    @Override
    public boolean hasAccuracy() {
        return hasAccuracy;
    }

    public float getAccuracy() {
        return accuracy;
    }

    @Override
    public TimePoint getTime() {
        return time;
    }

    public FixType getFix() {
        return fix;
    }
}
