/*
 * Contract for reading the GPS fix state and a tunnel flag, and for registering listeners for
 * fix-state and enabled-flag changes.
 */
package com.fenlerix.androidCommons.services;

public interface GpsStateService {

    enum GpsState {
        UNKNOWN, LOST, FIX;
    }

    interface GpsStateListener {
        void onGpsStateChanged(GpsState gpsState);
        void onEnabledChanged(boolean enabled);
    }

    GpsState getGpsState();

    boolean isTunnelActive();

    void addGpsStateListener(GpsStateListener listener);
}
