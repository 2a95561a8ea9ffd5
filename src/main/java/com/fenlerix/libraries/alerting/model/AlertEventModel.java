/*
 * Carries one alert as handed to listeners. Every field is final and set once by the constructor,
 * and each getter returns its field as stored. The geometries list and the Date are kept by
 * reference, not copied, so later changes to them show through the getters. A null geometries list
 * becomes an empty ArrayList, so callers can iterate without a null check.
 */
package com.fenlerix.libraries.alerting.model;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * An alert raised by the alerting library: its kind, how it is shown, what is known of it, and
 * its geometries. Speeds are in km/h, distances in metres, durations in seconds.
 */
public class AlertEventModel {

    /**
     * How busy a vigilance area is.
     */
    public enum VigilanceState {
        /**
         * ordinal() rises from VIGILANCE_STATE_NONE (0) to VIGILANCE_STATE_HIGH (3) as the area
         * gets busier.
         */
        VIGILANCE_STATE_NONE,
        VIGILANCE_STATE_LOW,
        VIGILANCE_STATE_MEDIUM,
        VIGILANCE_STATE_HIGH
    }

    private final String m_id;
    private final int m_type;
    private final int m_user_restitution_id;
    private final int m_confirmation_number;
    /**
     * Kept by reference: mutating the Date passed in also changes what getLastConfirmationDate
     * returns.
     */
    private final Date m_last_confirmation_date;
    private final int m_speed_limit;
    private final int m_recommended_speed;
    /**
     * The average speeds are whole km/h here, whereas CompatibleAlertEvent gives them as Float.
     */
    private final int m_average_speed;
    private final int m_average_speed_limit;
    private final int m_vigilance_area_reference_speed;
    private final VigilanceState m_vigilance_area_state;
    private final int m_distance_to_end;
    /**
     * No value is range-checked: progress is stored as given even outside 0 to 100, and
     * m_remaining_time_in_jam keeps -1 when the driver is not in a jam.
     */
    private final int m_progress;
    private final int m_remaining_time_in_jam;
    private final List<GeometryDataModel> m_geometries;

    /**
     * @param remainingTimeInJam seconds, -1 when not in a jam
     * @param progress           percentage of the alert zone already driven
     */
    public AlertEventModel(String id, int type, int userRestitutionId, int confirmationNumber,
                           Date lastConfirmationDate, int speedLimit, int recommendedSpeed, int averageSpeed,
                           int averageSpeedLimit, int vigilanceAreaReferenceSpeed, VigilanceState vigilanceAreaState,
                           int distanceToEnd, int progress, int remainingTimeInJam,
                           List<GeometryDataModel> geometries) {
        m_id = id;
        m_type = type;
        m_user_restitution_id = userRestitutionId;
        m_confirmation_number = confirmationNumber;
        m_last_confirmation_date = lastConfirmationDate;
        m_speed_limit = speedLimit;
        m_recommended_speed = recommendedSpeed;
        m_average_speed = averageSpeed;
        m_average_speed_limit = averageSpeedLimit;
        m_vigilance_area_reference_speed = vigilanceAreaReferenceSpeed;
        m_vigilance_area_state = vigilanceAreaState;
        m_distance_to_end = distanceToEnd;
        m_progress = progress;
        m_remaining_time_in_jam = remainingTimeInJam;
        // A null list is replaced by a fresh empty one, so getGeometries never returns null; a
        // non-null list is the caller's own instance.
        m_geometries = geometries != null ? geometries : new ArrayList<GeometryDataModel>();
    }

    public String getId() {
        return m_id;
    }

    public int getType() {
        return m_type;
    }

    public int getUserRestitutionId() {
        return m_user_restitution_id;
    }

    public int getConfirmationNumber() {
        return m_confirmation_number;
    }

    public Date getLastConfirmationDate() {
        return m_last_confirmation_date;
    }

    public int getSpeedLimit() {
        return m_speed_limit;
    }

    public int getRecommendedSpeed() {
        return m_recommended_speed;
    }

    public int getAverageSpeed() {
        return m_average_speed;
    }

    public int getAverageSpeedLimit() {
        return m_average_speed_limit;
    }

    public int getVigilanceAreaReferenceSpeed() {
        return m_vigilance_area_reference_speed;
    }

    public VigilanceState getVigilanceAreaState() {
        return m_vigilance_area_state;
    }

    public int getDistanceToEnd() {
        return m_distance_to_end;
    }

    public int getProgress() {
        return m_progress;
    }

    /**
     * Test for a negative value before showing a time, since -1 means the driver is not in a jam.
     */
    public int getRemainingTimeInJam() {
        return m_remaining_time_in_jam;
    }

    public List<GeometryDataModel> getGeometries() {
        return m_geometries;
    }
}
