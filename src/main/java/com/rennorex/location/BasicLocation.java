package com.rennorex.location;

import com.lordevia.application.TimeManager;

/**
 * Basic implementation of a location.
 */
public class BasicLocation extends DefaultLocation {

    /**
     * Kept fixed so previously serialized instances still deserialize; changing it makes earlier
     * streams unreadable.
     */
    private static final long serialVersionUID = -4792638397006761524L;

    private final double latitude;
    private final double longitude;
    private final double altitude;
    private final float course;
    private final float speed;

    /**
     * The only mutable field, because setTime may overwrite it after construction. generatedTime
     * stays fixed.
     */
    private long time;

    /**
     * The has* flags say whether the matching value is meaningful. The getters return the stored
     * value regardless, so callers must check the flag first.
     */
    private final float accuracy;
    private final boolean hasAccuracy;
    private final boolean hasCourse;
    private final boolean hasSpeed;

    /**
     * Constructors that take no fix argument store FIX_3D but set hasFix to false, so getFix()
     * returns 3 while hasFix() reports no fix information.
     */
    private final int fix;
    private final int satUsed;
    private final boolean hasFix;
    /**
     * Always set from TimeManager.now() at construction, whatever time argument is passed, so it
     * records when the object was created rather than when the position was taken.
     */
    private final long generatedTime;

    /**
     * Gets the accuracy of the location.
     * This value is only valid if {@link #hasAccuracy()} returns true.
     *
     * @return Accuracy of the location.
     * @see #hasAccuracy()
     */
    @Override
    public float getAccuracy() {
        return this.accuracy;
    }

    /**
     * Gets the altitude of the location.
     *
     * @return Altitude of the location.
     */
    @Override
    public double getAltitude() {
        return this.altitude;
    }

    /**
     * Gets the course of the location which indicates the direction of the device.
     * See {@link #hasCourse()} which indicates if this information is available.
     *
     * @return Course of the location.
     * @see #hasCourse()
     */
    @Override
    public float getCourse() {
        return this.course;
    }

    /**
     * Gets the mode of the position fix which describes the precision of the position. Possible values are
     * {@link #FIX_NOFIX}, {@link #FIX_2D}, {@link #FIX_3D}, {@link #FIX_EXTRAPOLATED_TUNNEL}, {@link #FIX_EXTRAPOLATED_GUIDANCE},
     * {@link #FIX_EXTRAPOLATED_GPS_LOST}, {@link #FIX_EXTRAPOLATED_TUNNEL_DEBUG} and {@link #FIX_EXTRAPOLATED_GPS_LOST_GUIDANCE}.
     *
     * @return Mode of the position fix
     * @see #hasFix()
     */
    @Override
    public int getFix() {
        return this.fix;
    }

    /**
     * Gets the time at which this location object was generated.
     *
     * @return Generation time in milliseconds.
     * @see Location#getTime()
     */
    @Override
    public long getGeneratedTime() {
        return this.generatedTime;
    }

    /**
     * Gets the position latitude of the location.
     *
     * @return Latitude of the location.
     */
    @Override
    public double getLatitude() {
        return this.latitude;
    }

    /**
     * Gets the position longitude of the location.
     *
     * @return Longitude of the location.
     */
    @Override
    public double getLongitude() {
        return this.longitude;
    }

    /**
     * Gets the number of satellites in use to retrieve position.
     *
     * @return Number of satellites.
     */
    @Override
    public int getSatUsed() {
        return this.satUsed;
    }

    /**
     * Gets the speed of the location.
     * See {@link #hasSpeed()} which indicates if this information is available.
     *
     * @return Speed of the device.
     * @see #hasSpeed()
     */
    @Override
    public float getSpeed() {
        return this.speed;
    }

    /**
     * Gets the time of the location.
     *
     * @return Time in milliseconds.
     */
    @Override
    public long getTime() {
        return this.time;
    }

    /**
     * Indicates if accuracy information is available.
     *
     * @return True if accuracy is available, false if it is not.
     * @see #getAccuracy()
     */
    @Override
    public boolean hasAccuracy() {
        return this.hasAccuracy;
    }

    /**
     * Indicates if course information is available.
     *
     * @return True if course is available, false if it is not.
     * @see #getCourse()
     */
    @Override
    public boolean hasCourse() {
        return this.hasCourse;
    }

    /**
     * Indicates if fix information is available.
     *
     * @return True if fix is available, false if it is not.
     * @see #getFix()
     */
    @Override
    public boolean hasFix() {
        return this.hasFix;
    }

    /**
     * Indicates if speed information is available.
     *
     * @return True if speed is available, false if it is not.
     * @see #getSpeed()
     */
    @Override
    public boolean hasSpeed() {
        return this.hasSpeed;
    }

    /**
     * Changes only the location time; generatedTime is left as it was.
     */
    @Override
    public void setTime(long time) {
        this. time = time;
    }

    /**
     * Creates a location with a default accuracy of 10 and an altitude set to zero.
     *
     * @param latitude  The latitude of the location
     * @param longitude The longitude of the location
     * @param course    The course of the location
     * @param speed     The speed of the location
     */
    public BasicLocation(final double latitude, final double longitude, final float course, final float speed) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.altitude = 0;
        this.course = course;
        this.speed = speed;
        // time and generatedTime come from two separate TimeManager.now() calls, so they can
        // differ by the gap between the calls.
        this.time = TimeManager.now();
        this.accuracy = 10.0f;
        this.hasAccuracy = true;
        // NaN is the marker for a missing value: hasCourse and hasSpeed are false only when the
        // argument is NaN, and any other number, including a negative one, counts as available.
        this.hasCourse = !Float.isNaN(course);
        this.hasSpeed = !Float.isNaN(speed);

        this.fix = Location.FIX_3D;
        this.satUsed = 0;
        this.hasFix = false;
        this.generatedTime = TimeManager.now();
    }

    /**
     * Creates a location with a default accuracy of 10.
     *
     * @param latitude  The latitude of the location
     * @param longitude The longitude of the location
     * @param altitude  The altitude of the location
     * @param course    The course of the location
     * @param speed     The speed of the location
     */
    public BasicLocation(final double latitude, final double longitude, final double altitude, final float course, final float speed) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.altitude = altitude;
        this.course = course;
        this.speed = speed;
        // As in the four-argument constructor, time and generatedTime both come from
        // TimeManager.now().
        this.time = TimeManager.now();
        this.accuracy = 10.0f;
        this.hasAccuracy = true;
        this.hasCourse = !Float.isNaN(course);
        this.hasSpeed = !Float.isNaN(speed);

        this.fix = Location.FIX_3D;
        this.satUsed = 0;
        this.hasFix = false;
        this.generatedTime = TimeManager.now();
    }

    /**
     * Creates a location.
     *
     * @param latitude  The latitude of the location
     * @param longitude The longitude of the location
     * @param altitude  The altitude of the location
     * @param course    The course of the location
     * @param speed     The speed of the location
     * @param time      The occurance time of the location
     */
    public BasicLocation(final double latitude, final double longitude, final double altitude, final float course, final float speed, final long time) {
        // time is supplied by the caller, while generatedTime still records construction through
        // TimeManager.now().
        this.latitude = latitude;
        this.longitude = longitude;
        this.altitude = altitude;
        this.course = course;
        this.speed = speed;
        this.time = time;
        this.accuracy = 10.0f;
        this.hasAccuracy = true;
        this.hasCourse = !Float.isNaN(course);
        this.hasSpeed = !Float.isNaN(speed);

        this.fix = Location.FIX_3D;
        this.satUsed = 0;
        this.hasFix = false;
        this.generatedTime = TimeManager.now();
    }

    /**
     * Creates a location.
     *
     * @param latitude  The latitude of the location
     * @param longitude The longitude of the location
     * @param altitude  The altitude of the location
     * @param course    The course of the location
     * @param speed     The speed of the location
     * @param accuracy  The accuracy of the location
     * @param time      The occurance time of the location
     */
    public BasicLocation(final double latitude, final double longitude, final double altitude, final float course, final float speed,
            final float accuracy, final long time) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.altitude = altitude;
        this.course = course;
        this.speed = speed;
        this.time = time;
        this.accuracy = accuracy;
        // A NaN accuracy clears hasAccuracy; every other value, including zero or negative, is
        // reported as available.
        this.hasAccuracy = !Float.isNaN(accuracy);
        this.hasCourse = !Float.isNaN(course);
        this.hasSpeed = !Float.isNaN(speed);

        this.fix = Location.FIX_3D;
        this.satUsed = 0;
        this.hasFix = false;
        this.generatedTime = TimeManager.now();
    }

    /**
     * Creates a location.
     *
     * @param latitude    The latitude of the location
     * @param longitude   The longitude of the location
     * @param altitude    The altitude of the location
     * @param course      The course of the location
     * @param speed       The speed of the location
     * @param accuracy    The accuracy of the location
     * @param time        The occurance time of the location
     * @param hasAccuracy Does this location has accuracy information
     * @param hasCourse   Does this location has course information
     * @param hasSpeed    Does this location has speed information
     */
    public BasicLocation(final double latitude, final double longitude, final double altitude, final float course, final float speed,
            final float accuracy, final long time, final boolean hasAccuracy, final boolean hasCourse, final boolean hasSpeed) {
        // All three availability flags come straight from the caller and are not checked against
        // NaN, so a flag can be true while its value is NaN.
        this.latitude = latitude;
        this.longitude = longitude;
        this.altitude = altitude;
        this.course = course;
        this.speed = speed;
        this.time = time;
        this.accuracy = accuracy;
        this.hasAccuracy = hasAccuracy;
        this.hasCourse = hasCourse;
        this.hasSpeed = hasSpeed;

        this.fix = Location.FIX_3D;
        this.satUsed = 0;
        this.hasFix = false;
        this.generatedTime = TimeManager.now();
    }

    /**
     * Creates a location.
     *
     * @param latitude    The latitude of the location
     * @param longitude   The longitude of the location
     * @param altitude    The altitude of the location
     * @param course      The course of the location
     * @param speed       The speed of the location
     * @param accuracy    The accuracy of the location
     * @param time        The occurance time of the location
     * @param fix         The GPS fix of the location
     * @param satUsed     The number of satellites used
     * @param hasAccuracy Does this location has accuracy information
     * @param hasCourse   Does this location has course information
     * @param hasSpeed    Does this location has speed information
     * @param hasFix      Does this location has fix information
     */
    public BasicLocation(final double latitude, final double longitude, final double altitude, final float course, final float speed,
            final float accuracy, final long time, final int fix, final int satUsed, final boolean hasAccuracy, final boolean hasCourse, final boolean hasSpeed, final boolean hasFix) {
        // The only constructor that takes every field explicitly; generatedTime is the only value
        // it derives.
        this.latitude = latitude;
        this.longitude = longitude;
        this.altitude = altitude;
        this.course = course;
        this.speed = speed;
        this.time = time;
        this.accuracy = accuracy;
        this.hasAccuracy = hasAccuracy;
        this.hasCourse = hasCourse;
        this.hasSpeed = hasSpeed;

        this.fix = fix;
        this.hasFix = hasFix;
        this.satUsed = satUsed;
        this.generatedTime = TimeManager.now();
    }

    /**
     * Creates a location with a default accuracy of 10 and an altitude set to zero.
     *
     * @param latitude  The latitude of the location
     * @param longitude The longitude of the location
     * @param course    The course of the location
     * @param speed     The speed of the location
     * @param time      The occurance time of the location
     * @param fix       The GPS fix of the location
     * @param satUsed   The number of satellites used
     */
    public BasicLocation(final double latitude, final double longitude, final float course, final float speed, final long time, final short fix, final int satUsed) {
        // The fix arrives as a short and is widened to int. hasFix is set true unconditionally,
        // and altitude is fixed at 0.0.
        this.latitude = latitude;
        this.longitude = longitude;
        this.altitude = 0.0;
        this.course = course;
        this.speed = speed;
        this.time = time;
        this.accuracy = 10.0f;
        this.hasAccuracy = true;
        this.hasCourse = !Float.isNaN(course);
        this.hasSpeed = !Float.isNaN(speed);
        this.fix = fix;
        this.hasFix = true;
        this.satUsed = satUsed;
        this.generatedTime = TimeManager.now();

    }

    /**
     * Creates a location with a default accuracy of 10.
     *
     * @param latitude  The latitude of the location
     * @param longitude The longitude of the location
     * @param altitude  The altitude of the location
     * @param course    The course of the location
     * @param speed     The speed of the location
     * @param time      The occurance time of the location
     * @param fix       The GPS fix of the location
     * @param satUsed   The number of satellites used
     */
    public BasicLocation(final double latitude, final double longitude, final double altitude, final float course, final float speed, final long time, final int fix, final int satUsed) {
        // A fix value is supplied, so hasFix is true. Accuracy defaults to 10 and is always marked
        // as available.
        this.latitude = latitude;
        this.longitude = longitude;
        this.altitude = altitude;
        this.course = course;
        this.speed = speed;
        this.time = time;
        this.accuracy = 10.0f;
        this.hasAccuracy = true;
        this.hasCourse = !Float.isNaN(course);
        this.hasSpeed = !Float.isNaN(speed);
        this.fix = fix;
        this.satUsed = satUsed;
        this.hasFix = true;
        this.generatedTime = TimeManager.now();
    }

    /**
     * Creates a location.
     *
     * @param latitude  The latitude of the location
     * @param longitude The longitude of the location
     * @param altitude  The altitude of the location
     * @param course    The course of the location
     * @param speed     The speed of the location
     * @param accuracy  The accuracy of the location
     * @param time      The occurance time of the location
     * @param fix       The GPS fix of the location
     * @param satUsed   The number of satellites used
     */
    public BasicLocation(final double latitude, final double longitude, final double altitude, final float course, final float speed, final float accuracy,
            final long time, final int fix, final int satUsed) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.altitude = altitude;
        this.course = course;
        this.speed = speed;
        this.time = time;
        this.accuracy = accuracy;
        // As in the seven-argument constructor, hasAccuracy is derived with Float.isNaN, so a NaN
        // accuracy clears it.
        this.hasAccuracy = !Float.isNaN(accuracy);
        this.hasCourse = !Float.isNaN(course);
        this.hasSpeed = !Float.isNaN(speed);
        this.fix = fix;
        this.satUsed = satUsed;
        this.hasFix = true;
        this.generatedTime = TimeManager.now();
    }
}
