package com.fenlerix.coyote.services.location;

import com.fenlerix.coyote.positioning.Position;
import com.fenlerix.utils.commons.Speed;

/**
 * Pushes availability, speed, stationary state and position to listeners, while getPosition reads
 * the current position directly. Each kind of change has its own callback, so a listener
 * implements all four.
 */
public interface LocationService {
    interface LocationServiceListener {

        /**
         * Called when {@link LocationService} availability changed.
         * @param isAvailable {@code true} if available, {@code false} otherwise
         */
        void onAvailabilityChanged(boolean isAvailable);

        /**
         * Called on new speed value.
         * @param currentSpeed the current speed
         */
        void onSpeedChanged(Speed currentSpeed);

        /**
         * Called on stationary change
         * @param isStationary whether the device is stationary
         */
        void onStationaryChanged(boolean isStationary);

        /**
         * Called on new position.
         * @param newPosition the new position
         */
        void onPositionChanged(Position newPosition);
    }

    /**
     * @return current position
     */
    Position getPosition();

    /**
     * Add a {@link LocationServiceListener} to receive notification about new position
     * @param listener the listener to add
     */
    void addListener(LocationServiceListener listener);

    /**
     * Remove a {@link LocationServiceListener} to receive notification about new position
     * @param listener the listener to remove
     */
    void removeListener(LocationServiceListener listener);
}
