package com.fenlerix.coyote.services.location

import com.fenlerix.coyote.positioning.Position
import com.fenlerix.utils.commons.Speed

/**
 * Adapter for [LocationService.LocationServiceListener] interface with empty
 * implementations, so receivers only override what they need.
 */
open class LocationServiceListenerAdapter: LocationService.LocationServiceListener {

    /**
     * No-op by default; subclasses override only the callbacks they need.
     */
    override fun onAvailabilityChanged(available: Boolean) {
    }

    /**
     * Speed and position may arrive null, so overriding subclasses must handle that.
     */
    override fun onSpeedChanged(speed: Speed?) {
    }

    override fun onStationaryChanged(stationary: Boolean) {
    }

    override fun onPositionChanged(position: Position?) {
    }
}
