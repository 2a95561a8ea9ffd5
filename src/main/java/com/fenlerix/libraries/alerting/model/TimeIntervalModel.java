package com.fenlerix.libraries.alerting.model;

import java.util.Objects;

/**
 * Time Interval: begin and end.
 */
public class TimeIntervalModel {

    /**
     * The begin < end rule is not checked. A begin after end, equal endpoints or null endpoints
     * are all stored as given.
     */
    private TimeModel m_begin; ///< Valued with beginning of time period if < end.
    private TimeModel m_end;   ///< Valued with end of time period if > begin.

    /**
     * Instantiate new TimeInterval
     * @param begin beginning of time period if < end.
     * @param end end of time period if > begin.
     */
    public TimeIntervalModel(TimeModel begin, TimeModel end) {
        m_begin = begin;
        m_end = end;
    }

    /**
     * Beginning of time period if < end.
     * @return beginning of time period if < end.
     */
    public TimeModel getBegin() {
        return m_begin;
    }

    /**
     * Beginning of time period if < end.
     * @param begin beginning of time period if < end.
     * @return Reference on current instance of {@link TimeIntervalModel }.
     */
    public TimeIntervalModel setBegin(TimeModel begin) {
        m_begin = begin;
        return this;
    }

    /**
     * End of time period if > begin.
     * @return end of time period if > begin.
     */
    public TimeModel getEnd() {
        return m_end;
    }

    /**
     * End of time period if > begin.
     * @param end end of time period if > begin.
     * @return Reference on current instance of {@link TimeIntervalModel }.
     */
    public TimeIntervalModel setEnd(TimeModel end) {
        m_end = end;
        return this;
    }

    /**
     * Endpoints compare through TimeModel.equals, so two separate 08:00 to 12:00 instances are
     * equal. Null endpoints match only null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TimeIntervalModel that = (TimeIntervalModel) o;
        return Objects.equals(m_begin, that.m_begin) &&
                Objects.equals(m_end, that.m_end);
    }

    /**
     * Consistent with equals. Changing an endpoint after hashing changes the hash.
     */
    @Override
    public int hashCode() {

        return Objects.hash(m_begin, m_end);
    }
}
