/*
 * Subscribes to the positioning service through addRawObserver and addPositionObserver in its
 * constructor. It converts every DynamicMapPosition into a LocationModel and forwards each to one
 * of the two callbacks of the wrapped LocationUpdateListener.
 */
package com.fenlerix.android.service.alerting

import com.fenlerix.coyote.positioning.model.DynamicMapPosition
import com.fenlerix.libraries.geocontent.model.LocationModel

import app.position.speed.PositionService

import kotlin.math.min

class PositioningLocationBridge(positioningService: PositionService, private val locationDelegate: LocationUpdateListener): LocationUpdateListener {

    init {
        // Heading and speed in meters per second are narrowed to Float, and time is taken in
        // milliseconds. Accuracy is the smaller of the latitude and longitude accuracies, so 4.0
        // and 7.5 give 4.0.
        val callback: (DynamicMapPosition)->Unit =
        { position -> locationDelegate.onLocationUpdate(LocationModel(position.latitude, position.longitude, position.heading.toFloat(), position.speed.metersPerSecond.toFloat(), position.time.millis, min(position.latitudeAccuracy, position.longitudeAccuracy)))}
        positioningService.addRawObserver(callback)

        val callback1: (DynamicMapPosition)->Unit =
        { position -> this.onRawLocationUpdate(LocationModel(position.latitude, position.longitude, position.heading.toFloat(), position.speed.metersPerSecond.toFloat(), position.time.millis, min(position.latitudeAccuracy, position.longitudeAccuracy)))}

        positioningService.addPositionObserver(callback1)
    }

    override fun onLocationUpdate(model: LocationModel?) {
        locationDelegate.onLocationUpdate(model)
    }

    override fun onRawLocationUpdate(model: LocationModel?) {
        locationDelegate.onRawLocationUpdate(model)
    }
}
