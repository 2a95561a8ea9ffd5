/*
 * Wraps an epoch-millisecond count behind factories and has no setter. It compares, hashes and
 * prints by that count alone. Adding a Duration yields a new DateTime, and subtracting two
 * DateTimes yields a Duration, so time arithmetic passes through the Duration class.
 */
package com.fenlerix.coyote.commons;

import java.util.Date;

/**
 * Point in time stored as milliseconds since the epoch.
 */

public class DateTime implements Comparable {

	public static final DateTime ZERO = new DateTime(0);

	@Override
	public int compareTo(Object o) {
		// Casts without a type check, so a non-DateTime argument throws ClassCastException and
		// null throws NullPointerException.
		return compareMillis((DateTime) o);
	}

    private long millis;

    private DateTime(long millis) {
        this.millis = millis;
    }

    public static DateTime fromMillis(long millis) {
        return new DateTime(millis);
    }

    public static DateTime fromSeconds(long seconds) {
    	// Seconds are scaled by 1000, so fromSeconds(90) holds 90000 ms.
    	return new DateTime(seconds * 1000L);
    }

    public static DateTime now() {
        return new DateTime(System.currentTimeMillis());
    }

	/**
	 * Returns only -1, 0 or 1, comparing the raw counts directly.
	 */
	public final int compareMillis(DateTime another) {
    	if (this.millis < another.millis) {
    		return -1;
		} else if (this.millis == another.millis) {
    		return 0;
		} else {
    		return 1;
		}
	}

	public final boolean isAfter(DateTime another) {
    	return (millis > another.millis);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		DateTime dateTime = (DateTime) o;

		return this.millis == dateTime.millis;
	}

	@Override
	public int hashCode() {
		// Folds the high 32 bits into the low 32 with XOR, the same mix as Long.hashCode, so equal
		// millis give equal hashes.
		return (int) (this.millis ^ (this.millis >>> 32));
	}

    @Override
    public String toString() {
        return String.valueOf(millis);
    }

    public final DateTime plus(Duration duration) {
        return new DateTime(this.millis + duration.toMillis());
    }

    public final Duration minus(DateTime another) {
    	// Negative when another is later: 1000 ms minus 3000 ms gives a Duration of -2000 ms.
    	return Duration.ofMillis(this.millis - another.millis);
	}

	public final long toMillis() {
    	return this.millis;
	}

	public final Date toDate() {
    	return new Date(this.millis);
	}

}
