/*
 * Caches the latest position, speed, stationary flag and GPS fix state from the positioning
 * service and the GPS state service, and fans each change out to the registered listeners. The
 * constructor subscribes to both sources, taking the positioning service from the application's
 * repository, which must be a MutableServiceRepository. A new listener at once receives the cached
 * speed, stationary flag and availability, but not the position, which it gets on the next update
 * or through getPosition.
 */
package com.fenlerix.android.icoyote.services.location;

import android.annotation.SuppressLint;

import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.androidCommons.services.GpsStateService;
import com.fenlerix.coyote.positioning.Position;
import com.fenlerix.coyote.positioning.PositioningService;
import com.fenlerix.coyote.positioning.PositioningServiceListener;
import com.fenlerix.coyote.positioning.model.DynamicMapPosition;
import com.fenlerix.coyote.services.location.LocationService;
import com.fenlerix.coyote.services.position.InvalidPosition;
import com.fenlerix.coyote.services.position.PositionHelper;
import com.fenlerix.coyoteInfrastructure.services.MutableServiceRepository;
import com.fenlerix.utils.collections.SafelyIterableArrayList;
import com.fenlerix.utils.commons.Speed;

import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Default implementation of {@link LocationService} fed by the positioning service and the GPS state
 */
public class DefaultLocationService implements LocationService, GpsStateService.GpsStateListener, PositioningServiceListener {

    private static Logger LOGGER = LoggerFactory.getLogger(DefaultLocationService.class);
    private Speed speed;
    private boolean active;
    private boolean gpsFixed;
    private Position position;
    private SafelyIterableArrayList<LocationServiceListener> listeners = new SafelyIterableArrayList<>();

    @SuppressLint("CheckResult")
    public DefaultLocationService(GpsStateService gpsStateService, CoyoteApplication coyoteApplication) {
        this.active = false;
        this.speed = Speed.fromKilometersPerHour(0.0);
        // A fix is assumed at start, so an initial FIX state notifies nobody while a first non-FIX
        // state is reported as a loss of availability.
        this.gpsFixed = true;
        // getPosition returns this placeholder until the first positioning update arrives.
        this.position = InvalidPosition.INSTANCE;

        MutableServiceRepository repository = (MutableServiceRepository) coyoteApplication.getServiceRepository();
        PositioningService positioningService = repository.get(PositioningService.class);
        positioningService.addListener(this);
        gpsStateService.addGpsStateListener(this);
    }

    @Override
    public void removeListener(LocationServiceListener positionServiceListener) {
        if (positionServiceListener != null && this.listeners.contains(positionServiceListener)) {
            this.listeners.remove(positionServiceListener);
        }
    }

    @Override
    public void onGpsStateChanged(@NotNull GpsStateService.GpsState gpsState) {
        boolean fixAvailable = gpsState == GpsStateService.GpsState.FIX;

        // Changed ?
        if (! (fixAvailable ^ this.gpsFixed) ) {
            // Any state other than FIX counts as no fix; with gpsFixed true and a FIX state, true
            // ^ true is false, its negation is true, and the method returns without notifying, so
            // only a real flip reaches the loop.
            return;
        }

        this.gpsFixed = fixAvailable;

        for (LocationServiceListener listener: this.listeners) {
            listener.onAvailabilityChanged(this.gpsFixed);
        }
    }

    /**
     * The enabled flag is not part of what this service reports; only the fix state is.
     */
    @Override
    public void onEnabledChanged(boolean enabled) {
    }

    /**
     * Unlike the GPS fix, this flag is pushed to every listener even when the value has not
     * changed.
     */
    public void onStationaryChanged(boolean active) {
        this.active = active;
        for (LocationServiceListener listener: this.listeners) {
            listener.onStationaryChanged(this.active);
        }
    }

    @Override
    public void addListener(LocationServiceListener locationServiceListener) {
        // Null and already-registered listeners are ignored, so the replay of the cached state
        // happens once per listener.
        if (locationServiceListener != null && !this.listeners.contains(locationServiceListener)) {
            this.listeners.add(locationServiceListener);
            // Tells speed and availability to listener
            locationServiceListener.onSpeedChanged(this.speed);
            locationServiceListener.onStationaryChanged(this.active);
            locationServiceListener.onAvailabilityChanged(this.gpsFixed);
        }
    }

    @Override
    public Position getPosition() {
        return this.position;
    }

    @Override
    public void onPositionChanged(DynamicMapPosition dynamicMapPosition) {
        // Only latitude, longitude and speed are taken from the update; the speed is rebuilt from
        // its meters-per-second value.
        this.position = PositionHelper.createPosition(dynamicMapPosition.getLatitude(), dynamicMapPosition.getLongitude());
        this.speed = Speed.fromMetersPerSecond(dynamicMapPosition.getSpeed().getMetersPerSecond());

        // Each listener gets the position and then the speed before the next listener is called.
        for (LocationServiceListener listener: this.listeners) {
            listener.onPositionChanged(this.position);
            listener.onSpeedChanged(this.speed);
        }
    }
}
