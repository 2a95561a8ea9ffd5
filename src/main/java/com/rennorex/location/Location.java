package com.rennorex.location;

import java.io.Serializable;

/**
 * Describes in an abstract way a location for a mobile device. A location is a set of coordinates (latitude, longitude, altitude) plus
 * various additional values such as time, speed, course, accuracy and fix information.
 */
public abstract class Location implements Serializable {

    /**
     * Kept fixed so serialized subclasses stay readable across changes to this class.
     */
    private static final long serialVersionUID = 4904169629569980691L;

    /**
     * The extrapolated modes use 5 to 9, leaving 1 and 4 unassigned. getFix can return any of
     * these values, so range checks must not assume 0 to 3.
     */
    public final static int FIX_EXTRAPOLATED_GPS_LOST = 7;

    public final static int FIX_EXTRAPOLATED_GPS_LOST_GUIDANCE = 9;

    public final static int FIX_EXTRAPOLATED_GUIDANCE = 6;

    public final static int FIX_EXTRAPOLATED_TUNNEL_DEBUG = 8;

    public final static int FIX_EXTRAPOLATED_TUNNEL = 5;

    /**
     * 3D position fix.
     */
    public final static int FIX_3D = 3;

    /**
     * 2D position fix.
     */
    public final static int FIX_2D = 2;

    /**
     * No position fix.
     */
    public final static int FIX_NOFIX = 0;

    /**
     * Maps a satellite count to a fix mode. Exactly 3 gives FIX_2D, 4 or more gives FIX_3D, and
     * anything below 3, including a negative count, gives FIX_NOFIX. Example: 5 satellites gives
     * 3.
     */
    public static int getFixFromSatellitesCount(final int satUsedCount) {
        final int fix;
        if (satUsedCount == 3) {
            fix = 2;
        } else if (satUsedCount > 3) {
            fix = 3;
        } else {
            fix = 0;
        }
        return fix;
    }

    /**
     * Uses the same satellite mapping, but any accuracy above the threshold forces FIX_NOFIX,
     * while an accuracy equal to the threshold still passes. A NaN accuracy fails the comparison
     * and also gives FIX_NOFIX. Example: 6 satellites with accuracy 12 and threshold 10 gives 0.
     */
    public static int getFixFromSatellitesCountAndAccuracy(final int satUsedCount, final float accuracy, final float accuracyTreshold) {
        final int fix;
        if (accuracy <= accuracyTreshold) {
            if (satUsedCount == 3) {
                fix = 2;
            } else if (satUsedCount > 3) {
                fix = 3;
            } else {
                fix = 0;
            }
        } else {
            fix = 0;
        }
        return fix;
    }

    /**
     * Gets the position accuracy of the location.
     * <p>
     * This value is only valid if {@link #hasAccuracy()} returns true.
     *
     * @return Accuracy of the location
     * @see #hasAccuracy()
     */
    public abstract float getAccuracy();

    /**
     * Gets the altitude of the location.
     *
     * @return Altitude of the location.
     */
    public abstract double getAltitude();

    /**
     * Gets the course of the location which indicates the direction of the device.
     * <p>
     * This value is only valid if {@link #hasCourse()} returns true.
     *
     * @return Course of the location.
     * @see #hasCourse()
     */
    public abstract float getCourse();

    /**
     * Gets the mode of the position fix which describes the precision of the position. Possible values are:
     *
     * <ul>
     * <li>{@link #FIX_NOFIX}</li>
     * <li>{@link #FIX_2D}</li>
     * <li>{@link #FIX_3D}</li>
     * <li>{@link #FIX_EXTRAPOLATED_TUNNEL}</li>
     * <li>{@link #FIX_EXTRAPOLATED_GUIDANCE}</li>
     * <li>{@link #FIX_EXTRAPOLATED_GPS_LOST}</li>
     * <li>{@link #FIX_EXTRAPOLATED_GPS_LOST_GUIDANCE}</li>
     * <li>{@link #FIX_EXTRAPOLATED_TUNNEL_DEBUG}</li>
     * </ul>
     *
     * @return Mode of the position fix
     * @see #hasFix()
     */
    public abstract int getFix();

    /**
     * Gets the time at which this location object was generated.
     *
     * @return Generation time in milliseconds.
     * @see Location#getTime()
     */
    public abstract long getGeneratedTime();

    /**
     * Gets the position latitude of the location.
     *
     * @return Latitude of the location.
     */
    public abstract double getLatitude();

    /**
     * Gets the position longitude of the location.
     *
     * @return Longitude of the location.
     */
    public abstract double getLongitude();

    /**
     * Gets the number of satellites in use to retrieve position.
     *
     * @return Number of satellites.
     */
    public abstract int getSatUsed();

    /**
     * Gets the speed of the location.
     * <p>
     * This value is only valid if {@link #hasSpeed()} returns true.
     *
     * @return Speed of the device.
     * @see #hasSpeed()
     */
    public abstract float getSpeed();

    /**
     * Gets the time of the location.
     *
     * @return Time in milliseconds.
     */
    public abstract long getTime();

    /**
     * Indicates if accuracy information is available.
     *
     * @return True if accuracy is available, false if it is not.
     * @see #getAccuracy()
     */
    public abstract boolean hasAccuracy();

    /**
     * Indicates if course information is available.
     *
     * @return True if course is available, false if it is not.
     * @see #getCourse()
     */
    public abstract boolean hasCourse();

    /**
     * Indicates if fix information is available.
     *
     * @return True if fix is available, false if it is not.
     * @see #getFix()
     */
    public abstract boolean hasFix();

    /**
     * Indicates if speed information is available.
     *
     * @return True if speed is available, false if it is not.
     * @see #getSpeed()
     */
    public abstract boolean hasSpeed();

    /**
     * The only mutator declared on the abstract type; every other value is read-only through this
     * API.
     */
    public abstract void setTime(long time);

    /**
     * Returns a new instance on every call.
     */
    public static LocationFormat getFormat() {
        return new DefaultLocationFormat();
    }

    /**
     * Has no members, matching LocationFormat, which declares none.
     */
    private static class DefaultLocationFormat implements LocationFormat {
    }
}
