/*
 * Result codes of the speed limit API, each tied to an int code.
 */
package com.fenlerix.libraries.speedlimit;

public enum Error {
    SPEEDLIMIT_API_UNKNOWN(-2),
    SPEEDLIMIT_API_NOT_IMPLEMENTED(-1),
    /**
     * Zero is success; positive codes are failures and negative codes mark unknown or
     * unimplemented outcomes.
     */
    SPEEDLIMIT_API_OK(0),
    SPEEDLIMIT_API_ERROR(1),
    SPEEDLIMIT_API_NOT_ENABLED(2),
    SPEEDLIMIT_API_NO_LISTENER(3),
    SPEEDLIMIT_API_LISTENER_ALREADY_REGISTERED(4),
    SPEEDLIMIT_API_LISTENER_NOT_REGISTERED(5),
    SPEEDLIMIT_API_SERVICE_ALREADY_STARTED(6),
    SPEEDLIMIT_API_NOT_STARTED(7),
    SPEEDLIMIT_API_ANDROID_CONTEXT_NOT_SET(8),
    ;

    private int value;

    private Error (int value) {
        this.value = value;
    }

    /**
     * Scans every constant; a code with no match, such as 42, maps to SPEEDLIMIT_API_UNKNOWN,
     * whose own code is -2.
     */
    public static Error forValue(int value) {
        for (Error speedLimitError: Error.values()) {
            if (speedLimitError.value == value)
                return speedLimitError;
        }
        return SPEEDLIMIT_API_UNKNOWN;
    }

    public int getValue() {
        return value;
    }
}
