/*
 * Filters location-service callbacks so that the single registered listener hears only about real
 * changes. Speed is compared by its km/h value, speed limit by its value, and the two availability
 * flags by equality. The constructor subscribes to the location service; stop unsubscribes and
 * drops the listener. Registering a listener fires all four callbacks at once, so it can read the
 * current state right away.
 */
package com.fenlerix.android.view.main.page.expert.component;

import com.fenlerix.coyote.commons.Speed;
import com.fenlerix.coyote.model.speed.SpeedLimit;
import com.fenlerix.coyote.services.location.LocationService;
import com.fenlerix.coyote.services.location.LocationService.LocationServiceListener;
import com.fenlerix.coyote.services.position.Position;

public class MapCompassModel implements LocationService.LocationServiceListener {
    private final String tag = MapCompassModel.class.getSimpleName();

    /**
     * Holds at most one listener; registerListener refuses a second one while this is set.
     */
    private MapCompassModel$MapCompassListener listener;

    /**
     * The last values kept for change detection. Both are null until their first callback arrives.
     */
    private SpeedLimit speedLimit;
    private Speed speed;

    private LocationService locationService;

    /**
     * Guards the listener's assignment and its notification calls.
     */
    private Object lock = new Object();

    /**
     * Both flags start false, so a first callback that reports false notifies no one.
     */
    private boolean positionAvailable = false;
    private boolean gpsAvailable = false;

    public MapCompassModel(LocationService locationService) {
        this.locationService = locationService;
        // Subscribes during construction, so callbacks can arrive before any listener registers.
        // In that case they update the state without notifying anyone.
        this.locationService.addListener(this);
    }

    public final void stop() {
        this.locationService.removeListener(this);
        this.unregisterListener(this.listener);
    }

    @Override
    public final void onPositionChanged(Position position) {
    }

    @Override
    public final void onGpsAvailabilityChanged(boolean gpsAvailable) {
        if(this.gpsAvailable != gpsAvailable) {
            this.gpsAvailable = gpsAvailable;
            synchronized(this.lock) {
                if(this.listener != null) {
                    this.listener.onGpsAvailabilityChanged();
                }
            }
        }
    }

    @Override
    public final void onSpeedChanged(Speed speed) {
        // Compares km/h values, so a new Speed object with the same km/h is not stored and fires
        // nothing. For example, 50 followed by 50 notifies once.
        if(this.speed == null || this.speed.getKmh() != speed.getKmh()) {
            this.speed = speed;
            synchronized(this.lock) {
                if(this.listener != null) {
                    this.listener.onSpeedChanged();
                }
            }
        }
    }

    @Override
    public final void onSpeedLimitChanged(SpeedLimit speedLimit) {
        // Same rule as for speed, keyed on getValue; the first non-null limit always notifies.
        if(this.speedLimit == null || this.speedLimit.getValue() != speedLimit.getValue()) {
            this.speedLimit = speedLimit;
            synchronized(this.lock) {
                if(this.listener != null) {
                    this.listener.onSpeedLimitChanged();
                }
            }
        }
    }

    @Override
    public final void onPositionAvailabilityChanged(boolean positionAvailable) {
        if(this.positionAvailable != positionAvailable) {
            this.positionAvailable = positionAvailable;
            synchronized(this.lock) {
                if(this.listener != null) {
                    this.listener.onPositionAvailabilityChanged();
                }
            }
        }

    }

    /**
     * If a listener is already set, returns false and keeps it. Otherwise stores the new one and
     * replays all four callbacks while holding the lock.
     */
    public final boolean registerListener(MapCompassModel$MapCompassListener listener) {
        synchronized(this.lock) {
            if(this.listener != null) {
                return false;
            } else {
                this.listener = listener;
                this.listener.onSpeedChanged();
                this.listener.onSpeedLimitChanged();
                this.listener.onPositionAvailabilityChanged();
                this.listener.onGpsAvailabilityChanged();
                return true;
            }
        }
    }

    private boolean unregisterListener(MapCompassModel$MapCompassListener listener) {
        synchronized(this.lock) {
            // Clears the listener only when the given one is the current listener by reference.
            if(this.listener == listener) {
                this.listener = null;
                return true;
            } else {
                return false;
            }
        }
    }

    public final Speed getSpeed() {
        return this.speed;
    }
}
