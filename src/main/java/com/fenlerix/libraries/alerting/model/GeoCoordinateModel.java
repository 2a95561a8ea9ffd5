/*
 * Immutable latitude and longitude pair in degrees; AlertPointModel's float constructor widens its
 * values into these doubles.
 */
package com.fenlerix.libraries.alerting.model;

/**
 * A WGS84 position in degrees.
 */
public class GeoCoordinateModel {

    private final double m_latitude;
    private final double m_longitude;

    public GeoCoordinateModel(double latitude, double longitude) {
        m_latitude = latitude;
        m_longitude = longitude;
    }

    public double getLatitude() {
        return m_latitude;
    }

    public double getLongitude() {
        return m_longitude;
    }
}
