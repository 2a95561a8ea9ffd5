/*
 * Instant kept as epoch milliseconds in a long, created from millis, seconds, a Date or the
 * current clock, and never changed after construction. It orders and compares by that count,
 * shifts by a Duration2 and measures signed spans. The static day and minute helpers return the
 * gap between two points regardless of order, truncated to whole units.
 */
package app.measure;

import java.util.Date;
import java.util.concurrent.TimeUnit;

public final class TimePoint implements Comparable<TimePoint> {
    public static final TimePoint EPOCH = new TimePoint(0);
    private long millis;
    public static int daysBetween(TimePoint from, TimePoint to) {
        // Takes the absolute difference, so argument order does not matter, and TimeUnit
        // truncates: 1.9 days gives 1.
        return (int) TimeUnit.DAYS.convert(Math.abs(from.toDate().getTime() - to.toDate().getTime
                        ()),
                TimeUnit.MILLISECONDS);
    }
    public static int minutesBetween(TimePoint from, TimePoint to) {
        return (int) TimeUnit.MINUTES.convert(Math.abs(from.toDate().getTime() - to.toDate().getTime
                        ()),
                TimeUnit.MILLISECONDS);
    }
    private TimePoint(long millis) {
        this.millis = millis;
    }
    @Override
    public final int compareTo(TimePoint other) {
        return this.millis < other.millis ? -1 : this.millis == other.millis ? 0 : 1;
    }
    @Override
    public final boolean equals(Object obj) {
        if(this == obj) {
            return true;
        }
        if(obj == null || this.getClass() != obj.getClass()) {
            return false;
        }
        return this.millis == ((TimePoint) obj).millis;
    }
    public static TimePoint fromDate(Date date) {
        return new TimePoint(date.getTime());
    }
    public static TimePoint fromMillis(long millis) {
        return new TimePoint(millis);
    }
    public static TimePoint fromSeconds(long seconds) {
        // Multiplying by 1000L keeps the result in long arithmetic.
        return new TimePoint(seconds * 1000L);
    }
    public static TimePoint now() {
        // Reads the system wall clock, so successive calls are not guaranteed to increase.
        return new TimePoint(System.currentTimeMillis());
    }
    public final TimePoint plus(Duration2 duration) {
        return new TimePoint(duration.getMillis() + this.millis);
    }
    public final Date toDate() {
        return new Date(this.millis);
    }
    @Override
    public final int hashCode() {
        long v0 = this.millis;
        return (int) (v0 ^ v0 >>> 32);
    }
    public final long getMillis() {
        return this.millis;
    }
    public final long getSeconds() {
        // Division truncates toward zero, so -1500 ms gives -1.
        return this.millis / 1000L;
    }
    public final boolean isAfter(TimePoint other) {
        return this.millis > other.millis;
    }
    public final boolean isBefore(TimePoint other) {
        return this.millis < other.millis;
    }
    public final Duration2 durationSince(TimePoint refTime) {
        // Signed difference: 10,000 since 12,000 gives -2000 ms, for which isPositive is false.
        return Duration2.ofMillis(this.millis - refTime.millis);
    }
    @Override
    public final String toString() {
        return String.valueOf(this.millis);
    }
}
