package com.fenlerix.libraries.alerting.model;

import java.util.List;
import java.util.Objects;

/**
 * Opening hours: the days and the time intervals.
 */
public class OpeningHoursModel {

    /**
     * The constructor and setters store the caller's list itself, so later changes to that list
     * show up here and change equals and hashCode results.
     */
    private List<DayModel>        m_days;           ///< Days.
    private List<TimeIntervalModel> m_time_intervals; ///< Time intervals.

    /**
     * Constructor
     *
     * @param days The days.
     * @param time_intervals The time intervals.
     */
    public OpeningHoursModel(List<DayModel> days,
                               List<TimeIntervalModel> time_intervals) {
        m_days = days;
        m_time_intervals = time_intervals;
    }

    /**
     * The days.
     * @return The days.
     */
    public List<DayModel> getDays() {
        return m_days;
    }

    /**
     * The time intervals.
     * @return The time intervals.
     */
    public List<TimeIntervalModel> getTimeIntervals() {
        return m_time_intervals;
    }

    /**
     * The days.
     * @param days The days.
     * @return Reference on current instance of {@link OpeningHoursModel }.
     */
    public OpeningHoursModel setDays(List<DayModel> days) {
        m_days = days;
        return this;
    }

    /**
     * The time intervals.
     * @param time_intervals The time intervals.
     * @return Reference on current instance of {@link OpeningHoursModel }.
     */
    public OpeningHoursModel setTimeIntervals(List<TimeIntervalModel> time_intervals) {
        m_time_intervals = time_intervals;
        return this;
    }

    /**
     * Lists are compared with List.equals, which is order-sensitive: the same days in another
     * order are not equal. A null field equals only a null field.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        OpeningHoursModel that = (OpeningHoursModel) o;
        return Objects.equals(m_days, that.m_days) &&
                Objects.equals(m_time_intervals, that.m_time_intervals);
    }

    /**
     * Matches equals. Mutating either list after the object is used as a hash key changes its
     * hash.
     */
    @Override
    public int hashCode() {

        return Objects.hash(m_days, m_time_intervals);
    }
}
