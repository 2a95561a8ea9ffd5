package com.fenlerix.utils.commons;

import java.util.Locale;

/**
 * UDuration stands for unambiguous duration, meaning a duration with milliseconds only.
 * Unlike Joda's Duration this cannot have month length associated i.e. being ambiguous.
 * Improved duration management
 *
 */
public class Duration {
    /**
     * A Duration instance bounded to be zero
     */
    public static final Duration ZERO = new Duration(0);
    /**
     * A Duration instance bounded to be equal to {@link Long#MAX_VALUE}, in milliseonds
     */
    public static final Duration MAX = new Duration(Long.MAX_VALUE);
    /**
     * Milliseconds, which may be negative. MAX holds Long.MAX_VALUE.
     */
    private long millis;

    private Duration(long millis) {
        this.millis = millis;
    }

    /**
     * Creates a new {@link Duration} with a number of days in it
     *
     * @param days the number of days of the duration to be created
     */
    static public Duration ofDays(long days) {
        // The arithmetic is long, so 1 day gives 86,400,000. Counts past roughly 106 million days
        // wrap silently.
        return new Duration(days*24*60*60*1000);
    }

    /**
     * Creates a new {@link Duration} with a number of minutes in it
     *
     * @param minutes the number of minutes of the duration to be created
     */
    static public Duration ofMinutes(long minutes) {
        return new Duration(minutes*60*1000);
    }

    /**
     * Creates a new {@link Duration} with a number of milliseconds in it
     *
     * @param millis the number of milliseconds of the duration to be created
     */
    static public Duration ofMillis(long millis) {
        return new Duration(millis);
    }

    /**
     * Creates a new {@link Duration} with a number of seconds in it
     *
     * @param seconds the number of seconds of the duration to be converted to millis and created according to the resolution
     */
    static public Duration ofSeconds(long seconds) {
        // 20 seconds gives 20000 ms. Very large counts wrap silently.
        return new Duration(seconds * 1000);
    }

    /**
     * Creates a new {@link Duration} with a number of decimal seconds in it
     *
     * @param seconds the number of seconds of the duration to be converted to millis and created according to the resolution of milliseconds
     */
    static public Duration ofSecondsDecimal(double seconds) {
        // The cast truncates toward zero, so 1.5 gives 1500 and 0.0019 gives 1.
        return new Duration((long) (seconds*1000));
    }

    public Duration plus(Duration durationToAdd) {
        // Not checked for overflow, so MAX plus any positive duration wraps negative.
        return new Duration(this.millis+durationToAdd.millis);
    }

    /**
     * Returns the full number of hours contained in the duration.
     *
     * @return the full number of hours contained in the duration
     */
    public long getHours() {
        // Truncates, so 5,400,000 ms gives 1.
        return (long)(this.millis / 3_600_000.);
    }

    /**
     * Returns the minutes part of the duration, rounded.
     *
     * @return the minutes part of the duration
     */
    public long getMinutesPart() {
        // Rounding can reach 60, which the outer modulo turns into 0 without carrying into hours.
        // For example, 3,570,000 ms (59.5 min) gives 0 minutes while getHours gives 0.
        return Math.round(this.getTotalMinutes() % 60.)%60;
    }

    /**
     * Returns the seconds part of the duration, with its decimal part.
     *
     * @return the seconds part of the duration
     */
    public double getSecondsPart() {
        // Keeps the fraction, so 61,500 ms gives 1.5. Negative durations give negative parts.
        return (this.getTotalSeconds() % 60.);
    }

    /**
     * Returns the seconds part of the duration, rounded.
     *
     * @return the seconds part of the duration, rounded
     */
    public long getSecondsRounded() {
        return Math.round(getSecondsPart());
    }

    /**
     * Returns the number of seconds contained in the duration.
     *
     * @return the number of seconds contained in the duration
     */
    public double getTotalSeconds() {
        return this.millis / 1_000.;
    }

    /**
     * Returns the full number of seconds contained in the duration from the round value of milliseconds,
     * remaining milliseconds are rounded in the final result as well.
     *
     * @return the full number of seconds contained in the duration from the round value of milliseconds
     */
    public long getTotalSecondsRounded() {
        // Halves round up, so 1500 ms gives 2 and 1499 ms gives 1.
        return Math.round(this.getTotalSeconds());
    }

    /**
     * Returns the full number of seconds contained in the duration from the floor value of milliseconds,
     * remaining milliseconds are truncated in the final result.
     *
     * @return the full number of seconds contained in the duration from the floor value of milliseconds
     */
    public long getTotalSecondsFloor() {
        // Truncates, so 1999 ms gives 1.
        return (long) this.getTotalSeconds();
    }

    /**
     * Returns the full number of minutes contained in the duration.
     *
     * @return the full number of minutes contained in the duration
     */
    public double getTotalMinutes() {
        return this.millis / 60_000.;
    }

    /**
     * Returns the full number of minutes contained in the duration, from the round value of milliseconds.
     * remaining milliseconds are rounded in the final result as well.
     *
     * @return the full number of minutes contained in the duration, from the round value of milliseconds.
     */
    public long getTotalMinutesRounded() {
        return Math.round(getTotalMinutes());
    }

    /**
     * Returns the full number of milliseconds contained in the duration.
     *
     * @return the full number of milliseconds contained in the duration
     */
    public long getMillis() {
        return this.millis;
    }

    /**
     * Checks if the duration is at least equal to the given other Duration.
     *
     * @param other : Other duration to compare to.
     * @return true if the current Duration is greater or equal than the other Duration
     */
    public boolean isAtLeast(Duration other) {
        return this.millis >= other.millis;
    }

    /**
     * Checks if the duration is more than the given other Duration.
     *
     * @param other : Other duration to compare to.
     * @return true if the current Duration is greater than the other Duration
     */
    public boolean isLongerThan(Duration other) {
        return this.millis > other.millis;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Duration duration = (Duration) o;

        return millis == duration.millis;
    }

    @Override
    public int hashCode() {
        return (int) (millis ^ (millis >>> 32));
    }

    @Override
    public String toString() {
        // Hours, minutes and seconds are all truncated here, unlike the rounded getMinutesPart.
        // For example, 3,725,000 ms prints "01h02min05".
        return String.format(Locale.getDefault(), "%02dh%02dmin%02d", getHours(), (long) (getTotalMinutes() % 60. % 60.), (long)getSecondsPart());
    }
}
