package com.here.android.mpa.common;

import android.location.Location;

/*
 * Stand-in for the map SDK class com.here.android.mpa.common.LocationDataSource (not served by any
 * registry); written from the app's calls. A source of Android locations for the PositioningManager:
 * a subclass reports each location through onLocationUpdated.
 */
public abstract class LocationDataSource {
    private volatile PositioningManager receiver;

    public abstract boolean start(PositioningManager.LocationMethod method);

    public abstract void stop();

    public abstract int getGpsStatus();

    public abstract int getNetworkStatus();

    public abstract int getIndoorStatus();

    public abstract Location getLastKnownLocation();

    /** Hands a location (null: none) to the PositioningManager this source is set on. */
    protected void onLocationUpdated(PositioningManager.LocationMethod method, Location location) {
        PositioningManager manager = receiver;
        if (manager != null) {
            manager.onLocation(method, location);
        }
    }

    void attach(PositioningManager manager) {
        receiver = manager;
    }
}
