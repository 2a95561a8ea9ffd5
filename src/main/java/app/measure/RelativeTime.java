/*
 * A millisecond offset paired with a TimeReference origin. Ordering, equality, hashing and
 * toString look only at the offset, so values with different origins but the same offset are
 * equal. minus keeps the origin, and toMillis throws NullPointerException if the origin is null.
 */
package app.measure;

import java.util.Objects;

public final class RelativeTime implements Comparable<RelativeTime> {
    private long offsetMillis;
    private TimeReference origin;
    public static RelativeTime of(long offsetMillis, TimeReference origin) {
        // A null origin is accepted here and only fails later, in toMillis.
        return new RelativeTime(offsetMillis, origin);
    }
    private RelativeTime(long offsetMillis, TimeReference origin) {
        this.offsetMillis = offsetMillis;
        this.origin = origin;
    }
    public final int compareTo(RelativeTime other) {
        // Compares instead of subtracting, so extreme offsets cannot overflow the result; for
        // example, 5 against 9 gives -1.
        return this.offsetMillis < other.offsetMillis ? -1 : this.offsetMillis == other
                .offsetMillis ? 0:1;
    }
    @Override
    public final boolean equals(Object obj) {
        if(this == obj) {
            return true;
        }
        if(obj == null || this.getClass() != obj.getClass()) {
            return false;
        }
        return this.offsetMillis == ((RelativeTime) obj).offsetMillis;
    }
    public final long toMillis() {
        // The origin adds no offset; it is only required to be set.
        Objects.requireNonNull(this.origin);
        return Duration2.ZERO.getMillis() + this.offsetMillis;
    }
    public final RelativeTime minus(Duration2 duration) {
        // Offset 10,000 minus a 2,500 ms span gives 7,500, with the same origin.
        return new RelativeTime(this.offsetMillis - duration.getMillis(), this.origin);
    }
    @Override
    public final int hashCode() {
        long v0 = this.offsetMillis;
        return (int) (v0 ^ v0 >>> 32);
    }
    @Override
    public final String toString() {
        return String.valueOf(this.offsetMillis);
    }
}
