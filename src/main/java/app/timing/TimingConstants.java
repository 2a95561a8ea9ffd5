/*
 * Holds one shared twenty-second delay, returned by getDefaultDelay.
 */
package app.timing;

import app.measure.Duration2;

public final class TimingConstants {

    private static final Duration2 DEFAULT_DELAY = Duration2.ofSeconds(20L);

    public static final Duration2 getDefaultDelay() {
        return DEFAULT_DELAY;
    }
}
