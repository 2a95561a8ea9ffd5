/*
 * Millisecond length of time with factories from seconds, minutes and days. Its accessors derive
 * hours, minutes and seconds from that one count, some by truncating and others by rounding, so
 * the same value can give different results. toString builds an hours, minutes, seconds text from
 * getHours, getSecondsPart and getWholeSeconds. Equality and hashing use only the millisecond
 * count.
 */
package com.fenlerix.coyote.commons;

import java.util.Locale;

public class Duration {
    public static final Duration ZERO = new Duration(0);

    private long millis;

    private Duration(long millis) {
        this.millis = millis;
    }

    public static Duration ofMillis(long millis) {
        return new Duration(millis);
    }

    public static Duration ofSeconds(long seconds) {
        return new Duration(seconds * 1000);
    }

    public static Duration ofMinutes(long minutes) {
        return new Duration(minutes * 60 * 1000);
    }

    public static Duration ofDays(long days) {
        // Multiplies in long arithmetic because days is a long; one day is 86,400,000 ms.
        return new Duration(days * 24 * 60 * 60 * 1000);
    }

    public final Duration twice() {
        return new Duration(millis * 2);
    }

    public final long toMillis() {
        return this.millis;
    }

    public final double toSeconds() {
        return this.millis / 1000.0;
    }

	public final long getWholeSeconds() {
		// Truncates toward zero: 1999 ms gives 1, while getRoundedSeconds gives 2.
		return (long) this.toSeconds();
	}

	public final long getRoundedSeconds() {
        return Math.round(this.toSeconds());
    }

    private double minutesExact() {
        return this.millis / 60000.0;
    }

    public final long getRoundedMinutes() {
        return Math.round(this.minutesExact());
    }

    private double remainderMinutes() {
        // Minutes left after whole hours, with the fraction kept: 3,725,000 ms is 62.083 minutes,
        // which leaves 2.083.
        return this.minutesExact() % 60.0;
    }

	public final long getSecondsPart() {
		// Returns the whole minutes within the current hour, which is 2 for 3,725,000 ms; toString
		// uses it as the minute field.
		return (long) (this.remainderMinutes() % 60.0);
	}

    public final long getRoundedSecondsPart() {
        // Rounds the minutes within the hour, then wraps 60 to 0, so 59.6 minutes past the hour
        // gives 0.
        return Math.round(this.remainderMinutes()) % 60;
    }

    @Override
    public String toString() {
        // For 3,725,000 ms this gives hours 1, minutes 2 and seconds 3725 % 60 = 5, formatted as
        // "01h02min05".
        return String.format(Locale.getDefault(), "%02dh%02dmin%02d", this.getHours(), this.getSecondsPart(), this.getWholeSeconds() % 60);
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

	public final long getHours() {
    	// Truncates: 5,400,000 ms is 1.5 hours and gives 1.
    	return (long) (this.millis / 3600000.0);
	}

    public final boolean isShorterThan(Duration duration) {
        return millis < duration.millis;
    }
}
