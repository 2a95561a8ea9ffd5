package com.fenlerix.library.common.model.location;

import java.io.Serializable;

/**
 * A position given to or sent by the engine library. Values not known are -1 (0 for the fix).
 */
public class LocationModel implements Serializable {

    private static final long serialVersionUID = 1L;

    private final double _latitude;
    private final double _longitude;
    private final double _altitude;
    private final float _course;
    private final float _speed;
    private final long _time;
    private final int _fix;
    private final float _accuracy;
    private final long _timestamp;
    private final String _gpsStatus;
    private final String _state;

    /**
     * @param time      time of the fix
     * @param fix       kind of fix (3 for a 3D fix)
     * @param timestamp time the position was handed on
     * @param gpsStatus status of the positioning source
     * @param state     state of the source (or the road segment) at that time
     */
    public LocationModel(double latitude, double longitude, double altitude, float course, float speed,
                         long time, int fix, float accuracy, long timestamp, String gpsStatus, String state) {
        _latitude = latitude;
        _longitude = longitude;
        _altitude = altitude;
        _course = course;
        _speed = speed;
        _time = time;
        _fix = fix;
        _accuracy = accuracy;
        _timestamp = timestamp;
        _gpsStatus = gpsStatus;
        _state = state;
    }

    /**
     * Same as above with the positioning status given as a number.
     */
    public LocationModel(double latitude, double longitude, double altitude, float course, float speed,
                         long time, int fix, float accuracy, long timestamp, int gpsStatus, String state) {
        this(latitude, longitude, altitude, course, speed, time, fix, accuracy, timestamp, String.valueOf(gpsStatus), state);
    }

    /**
     * Only the position is known.
     */
    public LocationModel(double latitude, double longitude) {
        this(latitude, longitude, -1, -1f, -1f, -1L, 0, -1f, -1L, null, null);
    }

    public double getLatitude() {
        return _latitude;
    }

    public double getLongitude() {
        return _longitude;
    }

    public double getAltitude() {
        return _altitude;
    }

    public float getCourse() {
        return _course;
    }

    public float getSpeed() {
        return _speed;
    }

    public long getTime() {
        return _time;
    }

    public int getFix() {
        return _fix;
    }

    public float getAccuracy() {
        return _accuracy;
    }

    public long getTimestamp() {
        return _timestamp;
    }

    public String getGpsStatus() {
        return _gpsStatus;
    }

    public String getState() {
        return _state;
    }

    @Override
    public String toString() {
        return "LocationModel [_latitude=" + _latitude + ", _longitude=" + _longitude + ", _altitude=" + _altitude
                + ", _course=" + _course + ", _speed=" + _speed + ", _time=" + _time + ", _fix=" + _fix
                + ", _accuracy=" + _accuracy + ", _timestamp=" + _timestamp + ", _gpsStatus=" + _gpsStatus
                + ", _state=" + _state + "]";
    }
}
