/*
 * Holds a default reroute timeout of ten seconds, created once when the class loads.
 */
package com.fenlerix.android.automotive.androidauto.data.reroute;

import app.measure.Duration2;

public final class RerouteTimeouts {
    private static final Duration2 DEFAULT_TIMEOUT = Duration2.ofSeconds(10L);

    public static final Duration2 getDefaultTimeout() {
        return DEFAULT_TIMEOUT;
    }
}
