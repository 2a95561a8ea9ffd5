/*
 * Reasons for a token request, each tied to an int code.
 */
package com.fenlerix.libraries.geocontent.model;

public enum AuthRequestReason {
    AUTH_REASON_NEW_TOKEN(0),
    AUTH_REASON_REFRESH_TOKEN(1),
    AUTH_REASON_ERROR(2),
    AUTH_REASON_UNKNOWN(-1);

    private int value;

    AuthRequestReason(int value) {
        this.value = value;
    }

    /**
     * Scans all constants; a code with no match, such as 5, yields AUTH_REASON_UNKNOWN.
     */
    public static AuthRequestReason forValue(int value) {
        for (AuthRequestReason requestReason: AuthRequestReason.values()) {
            if (requestReason.value == value)
                return requestReason;
        }
        return AUTH_REASON_UNKNOWN;
    }

    public int getValue() {
        return value;
    }
}
