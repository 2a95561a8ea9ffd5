package com.fenlerix.libraries.alerting.model;

/**
 * A point of an alert's geometry and the speed limit there (km/h, 0 when not known).
 */
public class AlertPointModel {

    private final GeoCoordinateModel m_coordinate;
    private final int m_speed_limit;

    public AlertPointModel(GeoCoordinateModel coordinate, int speedLimit) {
        m_coordinate = coordinate;
        m_speed_limit = speedLimit;
    }

    /**
     * A point with no speed limit.
     */
    public AlertPointModel(float latitude, float longitude) {
        this(new GeoCoordinateModel(latitude, longitude), 0);
    }

    public GeoCoordinateModel getCoordinate() {
        return m_coordinate;
    }

    public int getSpeedLimit() {
        return m_speed_limit;
    }
}
