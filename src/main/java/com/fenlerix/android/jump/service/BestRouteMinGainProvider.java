/*
 * Exposes the app profile's best-route minimum gain map, with Integer keys and values, through the
 * index map interface.
 */
package com.fenlerix.android.jump.service;

import java.util.Map;

import callbacks.IndexMapProvider;

public final class BestRouteMinGainProvider implements IndexMapProvider {
    private final ProfileConfigManager profileManager;

    public BestRouteMinGainProvider(ProfileConfigManager profileConfigManager) {
        profileManager = profileConfigManager;
    }

    @Override
    public final Map<Integer, Integer> getIndexMap() {
        // Reads from the manager on every call, so an app profile replaced by an AppConfig update
        // is seen at once.
        return profileManager.getAppProfile().getBestRouteMinGainInMinutes();
    }
}
