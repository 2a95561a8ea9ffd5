/*
 * Pairs an alert type with the user restitution ids to detect for it; a list of these goes to
 * setDetectionAlertEventFilter.
 */
package com.fenlerix.libraries.alerting.model;

import java.util.ArrayList;
import java.util.List;

/**
 * An alert kind and the restitutions of it that are detected.
 */
public class AlertFilter {

    private final int m_alert_type;
    private final List<Integer> m_user_restitution_ids;

    /**
     * The list is kept by reference and is not checked for null, so getUserRestitutionIds returns
     * whatever was passed in.
     */
    public AlertFilter(int alertType, ArrayList<Integer> userRestitutionIds) {
        m_alert_type = alertType;
        m_user_restitution_ids = userRestitutionIds;
    }

    public int getAlertType() {
        return m_alert_type;
    }

    public List<Integer> getUserRestitutionIds() {
        return m_user_restitution_ids;
    }
}
