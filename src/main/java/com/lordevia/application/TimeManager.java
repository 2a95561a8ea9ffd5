package com.lordevia.application;

/**
 * The application's clock: the current wall-clock time in milliseconds since the epoch.
 */
public final class TimeManager {

    private TimeManager() {
    }

    public static long now() {
        return System.currentTimeMillis();
    }
}
