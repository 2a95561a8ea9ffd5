/*
 * Wraps one long reading as an immutable time mark with value semantics. Two marks are equal
 * exactly when their readings match, and hashCode derives from that same reading.
 */
package app.time2;

public final class ValueTimeMark implements TimeMark {
    private final long reading;

    private ValueTimeMark(long reading) {
        this.reading = reading;
    }

    public static final ValueTimeMark of(long reading) {
        return new ValueTimeMark(reading);
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(reading);
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof ValueTimeMark && reading == ((ValueTimeMark)other).reading;
    }

    @Override
    public final String toString() {
        return "ValueTimeMark(reading=" + reading + ')';
    }
}
