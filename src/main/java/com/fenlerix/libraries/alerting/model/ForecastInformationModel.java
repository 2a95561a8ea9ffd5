package com.fenlerix.libraries.alerting.model;

/**
 * Where an alert lies on its road: the road, the kilometre point and the direction of travel.
 */
public class ForecastInformationModel {

    private final int m_road_id;
    private final int m_ref_km;
    private final int m_road_direction;

    public ForecastInformationModel(int roadId, int refKm, int roadDirection) {
        m_road_id = roadId;
        m_ref_km = refKm;
        m_road_direction = roadDirection;
    }

    public int getRoadId() {
        return m_road_id;
    }

    public int getRefKm() {
        return m_ref_km;
    }

    public int getRoadDirection() {
        return m_road_direction;
    }
}
