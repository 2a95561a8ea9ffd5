package com.fenlerix.utils.commons;

import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * Unambiguous local date time representing a specific date time contained in one second.
 */
public class DateTime implements Comparable {

    /**
     * Epoch time point, ie midnight 1970 January 1.
     */
    public static final DateTime EPOCH = DateTime.fromMillis(0);

    /**
     * Milliseconds since the epoch, with no time zone kept. Only the constructor assigns it, so
     * instances do not change.
     */
    private long millis;

    private DateTime(long millis) {
        this.millis = millis;
    }

    /**
     * Create a {@link DateTime} from the number of elapsed milliseconds since the epoch.
     *
     * @param millis the number of milliseconds since the epoch
     * @return the decoded {@link DateTime}
     */
    static public DateTime fromMillis(long millis) {
        return new DateTime(millis);
    }

    /**
     * Create a {@link DateTime} from a {@link java.util.Date}.
     *
     * @param date the {@link java.util.Date} to convert
     * @return the converted {@link DateTime}
     */
    static public DateTime fromDate(Date date) {
        return new DateTime(date.getTime());
    }

    /**
     * Create a {@link DateTime} from the number of elapsed seconds since the epoch.
     *
     * @param seconds the number of seconds since the epoch
     * @return the decoded {@link DateTime}
     */
    static public DateTime fromSeconds(long seconds) {
        // Multiplies in long, so 1 gives 1000. Values beyond about 9.2e15 seconds overflow
        // silently.
        return new DateTime(seconds*1000);
    }

    /**
     * Convert {@link DateTime} to {@link java.util.Date}.
     *
     * @return a {@link java.util.Date} representing {@link DateTime} at millisecond accuracy
     */
    public Date toDate() {
        return new Date(this.millis);
    }

    /**
     * Between {@link DateTime} differences in days
     *
     * @param dateTime1
     * @param dateTime2
     * @return the absolute difference in days between both date times
     */
    static public int daysBetween(DateTime dateTime1, DateTime dateTime2) {
        // diff between milliseconds
        long diff = Math.abs(dateTime1.toDate().getTime() - dateTime2.toDate().getTime());
        // convert to days
        return (int)TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
    }

    /**
     * Return a {@link DateTime} representing the current computed time
     *
     * @return a {@link DateTime} representing the current computed time
     */
    static public DateTime now() {
        return new DateTime(System.currentTimeMillis());
    }

    /**
     * Return a new {@link DateTime} representing this {@link DateTime}
     * plus the specified {@link Duration}.
     *
     * @param duration the {@link Duration} to add to this {@link DateTime}
     * @return a new {@link DateTime}
     */
    public DateTime plus(Duration duration) {
        // A negative duration moves the result earlier. The sum is not checked for overflow.
        return new DateTime(this.millis+duration.getMillis());
    }

    /**
     * Return the number of milliseconds between this {@link DateTime} and the epoch.
     *
     * @return the number of milliseconds between this {@link DateTime} and the epoch
     */
    public long getMillis() {
        return this.millis;
    }

    /**
     * Return the number of seconds between this {@link DateTime} and the epoch.
     * The returned value is floor (and not rounded to the next second).
     *
     * @return the number of seconds between this {@link DateTime} and the epoch
     */
    public long getEpochSeconds() {
        // Integer division truncates toward zero, so 2999 gives 2 but -1500 gives -1, not -2.
        return this.millis/1000;
    }

    /**
     * Return True if the current {@link DateTime} represents a later instant than the given {@link DateTime}
     *
     * @param otherDateTime a {@link DateTime} to compare to the current {@link DateTime}
     * @return True if the current {@link DateTime} represents a later instant than the given {@link DateTime}
     */
    public boolean isAfter(DateTime otherDateTime) {
        return (this.millis > otherDateTime.millis);
    }

    /**
     * Return True if the current {@link DateTime} represents an earlier instant than the given {@link DateTime}
     *
     * @param otherDateTime a {@link DateTime} to compare to the current {@link DateTime}
     * @return True if the current {@link DateTime} represents an earlier instant than the given {@link DateTime}
     */
    public boolean isBefore(DateTime otherDateTime) {
        return (this.millis < otherDateTime.millis);
    }

    /**
     * Return the time elapsed between given and current {@link DateTime}
     *
     * @param dateTime the {@link DateTime} at which starts the duration
     * @return the {@link Duration} between given and current {@link DateTime}
     */
    public Duration durationSince(DateTime dateTime) {
        // Negative when dateTime is later than this, for example 1000 since 3000 gives -2000 ms.
        long duration = this.millis-dateTime.millis;
        return Duration.ofMillis(duration);
    }

    @Override
    public String toString() {
        // Prints the raw millisecond count, not a formatted date.
        return String.valueOf(millis);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DateTime dateTime = (DateTime) o;

        return (millis == dateTime.millis);
    }

    @Override
    public int hashCode() {
        // Same mixing as Long.hashCode, so equal millis always give equal hashes, consistent with
        // equals.
        return (int) (millis ^ (millis >>> 32));
    }

    @Override
    public int compareTo(Object other) {
        // Raw Comparable: a non-DateTime argument throws ClassCastException and null throws
        // NullPointerException. The ordering agrees with equals.
        DateTime otherDateTime = (DateTime)other;
        if (this.millis < otherDateTime.millis) {
            return -1;
        } else if (this.millis == otherDateTime.millis) {
            return 0;
        }
        return 1;
    }
}
