package com.fenlerix.libraries.alerting.model;

import java.util.Objects;

/**
 * Time.
 */
public class TimeModel {

    /**
     * The 0 to 23 and 0 to 59 ranges are not enforced, so setHour(24) or setMinute(75) is stored
     * as is.
     */
    private int m_hour;    ///< Hour of the day from 0 to 23.
    private int m_minute;  ///< Minute of the hour from 0 to 59.

    /**
     * Time constructor
     * @param hour Hour of the day from 0 to 23.
     * @param minute Minute of the hour from 0 to 59.
     */
    public TimeModel(int hour, int minute) {
        m_hour = hour;
        m_minute = minute;
    }

    /**
     * hour of the day from 0 to 23.
     * @return hour of the day from 0 to 23.
     */
    public int getHour() {
        return m_hour;
    }

    /**
     * hour of the day from 0 to 23.
     * @param hour hour of the day from 0 to 23.
     * @return Reference on current instance of {@link TimeModel }.
     */
    public TimeModel setHour(int hour) {
        m_hour = hour;
        return this;
    }

    /**
     * minute of the hour from 00 to 59.
     * @return  minute of the hour from 00 to 59.
     */
    public int getMinute() {
        return m_minute;
    }

    /**
     * minute of the hour from 00 to 59.
     * @param minute  minute of the hour from 00 to 59.
     * @return Reference on current instance of {@link TimeModel }.
     */
    public TimeModel setMinute(int minute) {
        m_minute = minute;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TimeModel timeModel = (TimeModel) o;
        // Compares raw fields without normalising, so 24:00 differs from 00:00 and 1:60 differs
        // from 2:00.
        return m_hour == timeModel.m_hour &&
                m_minute == timeModel.m_minute;
    }

    @Override
    public int hashCode() {

        // Built from the same two fields as equals, so equal times always hash alike.
        return Objects.hash(m_hour, m_minute);
    }
}
