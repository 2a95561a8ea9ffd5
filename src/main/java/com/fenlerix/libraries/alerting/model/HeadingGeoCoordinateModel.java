/*
 * Immutable position-plus-heading value: all three fields are final, set once by the constructor
 * and only read back through the getters; HighlightInformationModel uses it for both ends of a
 * stretch.
 */
package com.fenlerix.libraries.alerting.model;

/**
 * A position with the heading of the road there, in degrees.
 */
public class HeadingGeoCoordinateModel {

    private final double m_latitude;
    private final double m_longitude;
    private final float m_heading;

    public HeadingGeoCoordinateModel(double latitude, double longitude, float heading) {
        m_latitude = latitude;
        m_longitude = longitude;
        m_heading = heading;
    }

    public double getLatitude() {
        return m_latitude;
    }

    public double getLongitude() {
        return m_longitude;
    }

    public float getHeading() {
        return m_heading;
    }
}
