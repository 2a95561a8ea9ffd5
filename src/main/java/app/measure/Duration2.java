/*
 * Time span kept as a long count of milliseconds, built only through static factories and never
 * changed after construction. It offers totals in seconds, minutes and hours, per-unit remainders
 * for clock-style display, comparison and addition; toString renders 3,930,000 ms as 01h05min30.
 */
package app.measure;

import java.util.Locale;

public final class Duration2 {
    public static final Duration2 ZERO = new Duration2(0);
    public static final Duration2 MAX = new Duration2(Long.MAX_VALUE);
    private long millis;
    public final Duration2 plus(Duration2 duration) {
        // Plain long addition, so adding a positive span to MAX wraps to a negative value.
        return new Duration2(this.millis + duration.millis);
    }
    private Duration2(long millis) {
        this.millis = millis;
    }
    @Override
    public final boolean equals(Object obj) {
        if(this == obj) {
            return true;
        }
        if(obj == null || this.getClass() != obj.getClass()) {
            return false;
        }
        return this.millis == ((Duration2) obj).millis;
    }
    public final double getSeconds() {
        return ((double) this.millis) / 1000.0;
    }
    public final double getSecondsOfMinute() {
        // Java % keeps the sign of the dividend: 125,500 ms gives 125.5 s, which leaves 5.5, while
        // a negative span gives a negative remainder.
        return this.getSeconds() % 60.0;
    }
    public final long getRoundedSeconds() {
        return Math.round(this.getSeconds());
    }
    public final long getRoundedSecondsOfMinute() {
        return Math.round(this.getSecondsOfMinute());
    }
    public final double getMinutes() {
        return ((double) this.millis) / 60000.0;
    }
    public final long getRoundedMinutesOfHour() {
        // The second % 60 folds a rounded 60 back to 0: 119.6 minutes leaves 59.6, which rounds to
        // 60 and becomes 0.
        return Math.round(this.getMinutes() % 60.0) % 60L;
    }
    public final long getRoundedMinutes() {
        return Math.round(this.getMinutes());
    }
    public final boolean isAtLeast(Duration2 other) {
        return this.millis >= other.millis;
    }
    public static Duration2 ofMinutes(long minutes) {
        return new Duration2(minutes * 60 * 1000);
    }
    public static Duration2 ofMillis(long millis) {
        return new Duration2(millis);
    }
    public static Duration2 ofSeconds(double seconds) {
        // Truncates to whole milliseconds, so 1.2345 s becomes 1234 ms.
        return new Duration2((long) (seconds * 1000.0));
    }
    public static Duration2 ofSeconds(long seconds) {
        return new Duration2(seconds * 1000L);
    }
    public final long getMillis() {
        return this.millis;
    }
    public final boolean isPositive() {
        return this.millis > 0L;
    }
    @Override
    public final int hashCode() {
        long v0 = this.millis;
        return (int) (v0 ^ v0 >>> 32);
    }
    public final long getHours() {
        // Truncates toward zero, so 5,399,999 ms (about 1.5 h) gives 1.
        return (long) (((double) this.millis) / 3600000.0);
    }
    @Override
    public final String toString() {
        // Minutes and seconds are truncated here, not rounded, and the digits follow the default
        // locale.
        return String.format(Locale.getDefault(), "%02dh%02dmin%02d", this.getHours(),
                (long) (this.getMinutes() % 60.0 % 60.0), (long) this.getSecondsOfMinute());
    }
}
