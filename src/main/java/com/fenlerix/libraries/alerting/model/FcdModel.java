/*
 * Bundles one floating car data item for Api.sendFcds: the raw and the map-matched position and
 * the ids of the alerts seen. The ids list is kept by reference, and null becomes an empty list,
 * so getAlertIds never returns null.
 */
package com.fenlerix.libraries.alerting.model;

import com.fenlerix.libraries.geocontent.model.LocationModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Floating car data: a stretch driven (raw and map-matched ends) and the alerts seen on it.
 */
public class FcdModel {

    /**
     * Both locations are stored as given and may be null.
     */
    private final LocationModel m_raw_location;
    private final LocationModel m_map_matched_location;
    private final List<String> m_alert_ids;

    public FcdModel(LocationModel rawLocation, LocationModel mapMatchedLocation, List<String> alertIds) {
        m_raw_location = rawLocation;
        m_map_matched_location = mapMatchedLocation;
        m_alert_ids = alertIds != null ? alertIds : new ArrayList<String>();
    }

    public LocationModel getRawLocation() {
        return m_raw_location;
    }

    public LocationModel getMapMatchedLocation() {
        return m_map_matched_location;
    }

    public List<String> getAlertIds() {
        return m_alert_ids;
    }
}
