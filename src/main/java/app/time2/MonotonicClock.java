/*
 * Singleton reporting nanoseconds elapsed since class initialization, read from System.nanoTime,
 * so readings are relative rather than wall-clock times.
 */
package app.time2;

public final class MonotonicClock {
    public static final MonotonicClock INSTANCE = new MonotonicClock();

    private static final long startTime = System.nanoTime();

    private MonotonicClock() {}

    public final long elapsedNanos() {
        return System.nanoTime() - startTime;
    }

    @Override
    public final String toString() {
        return "TimeSource(System.nanoTime())";
    }
}
