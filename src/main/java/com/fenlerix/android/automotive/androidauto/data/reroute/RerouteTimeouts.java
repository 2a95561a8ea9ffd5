package com.fenlerix.android.automotive.androidauto.data.reroute;

import com.fenlerix.utils.commons.Duration;

public final class RerouteTimeouts {
    /**
     * A shared constant, so every caller receives the same ten-second instance.
     */
    private static final Duration DEFAULT_TIMEOUT = Duration.ofSeconds(10L);

    public static final Duration getDefaultTimeout() {
        return DEFAULT_TIMEOUT;
    }
}
