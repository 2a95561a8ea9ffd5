package com.fenlerix.libraries.alerting.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One geometry of an alert: its shape and points, the restitution it is shown with, and where
 * known the stretch to highlight and its place on the road.
 */
public class GeometryDataModel {

    private final GeometryType m_type;
    private final List<AlertPointModel> m_point_list;
    private final int m_user_restitution_id;
    private final HighlightInformationModel m_highlight_information;
    private final ForecastInformationModel m_forecast_information;

    /**
     * @param type a {@link GeometryType} value
     */
    public GeometryDataModel(int type, List<AlertPointModel> pointList, int userRestitutionId) {
        this(type, pointList, userRestitutionId, null, null);
    }

    public GeometryDataModel(int type, List<AlertPointModel> pointList, int userRestitutionId,
                             HighlightInformationModel highlightInformation,
                             ForecastInformationModel forecastInformation) {
        m_type = GeometryType.forValue(type);
        m_point_list = pointList != null ? pointList : new ArrayList<AlertPointModel>();
        m_user_restitution_id = userRestitutionId;
        m_highlight_information = highlightInformation;
        m_forecast_information = forecastInformation;
    }

    public GeometryType getType() {
        return m_type;
    }

    public List<AlertPointModel> getPointList() {
        return m_point_list;
    }

    public int getUserRestitutionId() {
        return m_user_restitution_id;
    }

    /**
     * Null when there is nothing to highlight.
     */
    public HighlightInformationModel getHighlightInformation() {
        return m_highlight_information;
    }

    /**
     * Null when the place on the road is not known.
     */
    public ForecastInformationModel getForecastInformation() {
        return m_forecast_information;
    }
}
