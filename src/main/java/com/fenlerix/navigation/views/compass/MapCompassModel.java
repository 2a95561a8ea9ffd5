/*
 * Passes location-service events to at most one view-side listener, and only when a value actually
 * changes. It registers with the LocationService when built and unregisters in detach. GPS
 * availability, the stationary flag and the speed are cached, so an event that repeats the cached
 * value is dropped. Every notification and every change of the listener slot synchronizes on one
 * lock. Attaching a listener pushes the current speed, GPS and compass state to it at once, so it
 * starts out in step with the model.
 */
package com.fenlerix.navigation.views.compass;

import com.fenlerix.coyote.positioning.Position;
import com.fenlerix.coyote.services.location.LocationService;
import com.fenlerix.utils.commons.Speed;

public class MapCompassModel implements LocationService.LocationServiceListener {

    /**
     * Guards only the listener slot; the cached state fields are read and written outside it.
     */
    private final Object lock = new Object();
    public interface MapCompassListener {
        void onGpsStateChanged();
        void onSpeedChanged();
        void onCompassStateChanged();
    }

    private boolean gpsEnabled = false;
    /**
     * Mirrors the service's stationary flag, which drives the compass state.
     */
    private boolean compassEnabled = false;
    /**
     * Null until the first speed callback, so getSpeed returns null before then.
     */
    private Speed speed;

    private LocationService locationService;
    private MapCompassListener listener;

    /**
     * Registers this model as a listener right away; only detach removes that registration.
     */
    MapCompassModel(LocationService model) {
        this.locationService = model;
        this.locationService.addListener(this);
    }

    /**
     * Unregisters from the service first, then clears the listener only if it is still the one
     * read before taking the lock.
     */
    void detach() {
        locationService.removeListener(this);
        MapCompassListener currentListener = listener;
        synchronized (lock) {
            if(this.listener == currentListener) {
                this.listener = null;
            }
        }
    }

    @Override
    public void onAvailabilityChanged(boolean available) {
        // Notifies only on a flip, so two true reports in a row produce one notification.
        if (gpsEnabled != available) {
            gpsEnabled = available;
            notifyGps();
        }
    }

    /**
     * Positions play no part in the compass state and are ignored.
     */
    @Override
    public void onPositionChanged(Position position) {

    }

    @Override
    public void onSpeedChanged(Speed speed) {
        // Compares integer metres per second, so an update with the same integer value is dropped;
        // the first update always passes because speed starts null.
        if(this.speed == null || this.speed.getMetersPerSecondInt() != speed.getMetersPerSecondInt()) {
            this.speed = speed;
            notifySpeed();
        }
    }

    @Override
    public void onStationaryChanged(boolean stationary) {
        // The compass is enabled exactly when the service reports stationary.
        if (compassEnabled != stationary) {
            compassEnabled = stationary;
            notifyCompass();
        }
    }

    public Speed getSpeed() {
        return speed;
    }

    private void notifyGps() {
        synchronized (lock) {
            if(listener != null) {
                listener.onGpsStateChanged();
            }
        }
    }

    private void notifyCompass() {
        synchronized (lock) {
            if (listener != null) {
                listener.onCompassStateChanged();
            }
        }
    }

    private void notifySpeed() {
        synchronized (lock) {
            if (listener != null) {
                listener.onSpeedChanged();
            }
        }
    }

    /**
     * Returns false and keeps the existing listener when one is already attached. On success it
     * fires the speed, GPS and compass callbacks under the lock, so the new listener reads the
     * current state.
     */
    public boolean attachListener(MapCompassListener listener) {
        synchronized (lock) {
            if(this.listener != null) {
                return false;
            }
            this.listener = listener;
            ((MapCompassViewModel) listener).onSpeedChanged();
            this.listener.onGpsStateChanged();
            this.listener.onCompassStateChanged();
            return true;
        }
    }

}
