package com.fenlerix.android.monitoring;

/**
 * Receives every live-zone count that LiveZonesInfo gets, unchanged.
 */
public interface LiveZonesInfo$ILiveZonesCountListener {
    void onLiveZonesCountChanged(int count);
}
