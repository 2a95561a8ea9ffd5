package com.fenlerix.android.service.remoteDb;

import app.measure.Duration2;

public final class RemoteDbTimeouts {
    /**
     * Ten seconds, shared by every caller through the static getter.
     */
    private static final Duration2 defaultTimeout = Duration2.ofSeconds(10L);

    public static final Duration2 getDefaultTimeout() {
        return defaultTimeout;
    }
}
