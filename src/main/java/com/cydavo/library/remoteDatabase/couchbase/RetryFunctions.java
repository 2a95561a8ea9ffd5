package com.cydavo.library.remoteDatabase.couchbase;

import com.fenlerix.coyote.maps.here.services.HereMap;

/**
 * Applies the day or night theme to the HERE map when run (posted to the main thread).
 */
public final class RetryFunctions implements Runnable {
    private final HereMap hereMap;
    private final boolean isNightMode;

    public RetryFunctions(HereMap hereMap, boolean isNightMode) {
        this.hereMap = hereMap;
        this.isNightMode = isNightMode;
    }

    @Override
    public void run() {
        HereMap.refreshTheme(hereMap, isNightMode);
    }
}
