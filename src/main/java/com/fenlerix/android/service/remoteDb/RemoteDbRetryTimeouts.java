/*
 * Shares one ten-second Duration2, built once at class load, through a static getter.
 */
package com.fenlerix.android.service.remoteDb;

import app.measure.Duration2;

public final class RemoteDbRetryTimeouts {
    private static final Duration2 defaultTimeout = Duration2.ofSeconds(10L);

    public static final Duration2 getDefaultTimeout() {
        return defaultTimeout;
    }
}
