/*
 * Connection states coded from 0 for GOOD rising to 3 for NONE.
 */
package com.lordevia.service.android.level;

public enum ConnectionStatus {

    GOOD(0),
    MORE_ONE_MINUTE(1),
    MORE_TWO_MINUTE(2),
    NONE(3);

    ConnectionStatus(int code) {
        this.code = code;
    }

    public final int code;
}
