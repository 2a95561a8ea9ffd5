/*
 * Returns the wall-clock time in milliseconds since the Unix epoch.
 */
package app.time;

@Deprecated
public final class TimeUtils {

    public static long currentMillis() {
        return System.currentTimeMillis() - 0L;
    }

}
