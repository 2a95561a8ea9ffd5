/*
 * Serializable location fix holding position, course, speed, time and accuracy, where -1 marks a
 * value that was not supplied; only the time can change after construction.
 */
package com.fenlerix.libraries.geocontent.model;

import java.io.Serializable;

public class LocationModel implements Serializable {

    /**
     * Kept fixed so serialized instances stay readable; changing it makes earlier streams fail to
     * deserialize.
     */
    private static final long serialVersionUID = 22805683974670487L;
    private final double _latitude;
    private final double _longitude;
    private final float _course;
    private final float _speed;
    private long _time;
    private final float _accuracy;

    public LocationModel(double latitude, double longitude, float course, float speed, long time, float accuracy) {
        _latitude = latitude;
        _longitude = longitude;
        _course = course;
        _speed = speed;
        _time = time;
        _accuracy = accuracy;
    }
    /**
     * Every field is -1, so a default instance reads as latitude -1, longitude -1, which is itself
     * a valid coordinate.
     */
    public LocationModel() {
        _latitude = -1f;
        _longitude = -1f;
        _course = -1f;
        _speed = -1f;
        _time = -1l;
        _accuracy = -1f;
    }
    /**
     * Position only: course, speed, time and accuracy are left at the -1 marker.
     */
    public LocationModel(double latitude, double longitude) {
        _latitude = latitude;
        _longitude = longitude;
        _course = -1f;
        _speed = -1f;
        _time = -1l;
        _accuracy = -1f;
    }

    public float getAccuracy() {
        return _accuracy;
    }

    public float getCourse() {
        return _course;
    }

    public double getLatitude() {
        return _latitude;
    }

    public double getLongitude() {
        return _longitude;
    }

    public float getSpeed() {
        return _speed;
    }

    public long getTime() {
        return _time;
    }

    /**
     * The sole mutator; lets a fix be re-stamped without rebuilding the other fields.
     */
    public void setTime(long time) { _time = time; }

    @Override
    public String toString() {
        return "LocationModel [_latitude=" + _latitude + ", _longitude="
                + _longitude + ", _course=" + _course + ", _speed=" + _speed
                + ", _time=" + _time + ", _accuracy=" + _accuracy + "]";
    }

}
