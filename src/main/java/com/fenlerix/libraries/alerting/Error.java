/*
 * Maps each result code of the alerting library to its int value and back; forValue scans every
 * constant and falls back to ALERTING_API_UNKNOWN (-2).
 */
package com.fenlerix.libraries.alerting;

/**
 * Result codes of the alerting library.
 */
public enum Error {
    ALERTING_API_UNKNOWN(-2),
    ALERTING_API_NOT_IMPLEMENTED(-1),
    ALERTING_API_OK(0),
    ALERTING_API_ERROR(1),
    ALERTING_API_NOT_ENABLED(2),
    ALERTING_API_NO_LISTENER(3),
    ALERTING_API_NOT_STARTED(4),
    ALERTING_API_ALREADY_STARTED(5),
    ALERTING_API_ANDROID_CONTEXT_NOT_SET(-3);

    private final int value;

    Error(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * ALERTING_API_UNKNOWN when no code matches.
     */
    public static Error forValue(int value) {
        // The codes are distinct, so at most one constant matches: forValue(4) gives
        // ALERTING_API_NOT_STARTED, and forValue(7) matches none and gives ALERTING_API_UNKNOWN.
        for (Error error : values()) {
            if (error.value == value) {
                return error;
            }
        }
        return ALERTING_API_UNKNOWN;
    }
}
