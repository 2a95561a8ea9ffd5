/*
 * Registers as a raw position observer at construction and republishes each position as a float
 * GeoCoordinate through a ReadyObservable exposed as geoCoordinateObservable.
 */
package com.fenlerix.android.service.forecast

import com.fenlerix.coyote.positioning.model.DynamicMapPosition
import com.fenlerix.libraries.common.observer.Observable
import com.fenlerix.libraries.common.observer.ReadyObservable
import com.fenlerix.libraries.common.service.localization.GeoCoordinate
import app.position.speed.PositionObserver
import app.position.speed.PositionService

/**
 * Get latest raw positions from a [PositionService] and forward them as [ForecastLocalizationService] does.
 */
class ForecastPositionProvider(positioningService: PositionService) : ForecastLocalizationService,
    PositionObserver {

    private val positionObservable = ReadyObservable<GeoCoordinate>()

    init {
        // Registered in init, so positions are received for as long as the PositionService keeps
        // this observer.
        positioningService.addRawObserver(this)
    }

    override fun onPosition(value: DynamicMapPosition?) {
        // A null position is not skipped; it is published as coordinate (0, 0).
        positionObservable.setValue(GeoCoordinate(
            (value?.latitude ?: 0.0).toFloat(),
            (value?.longitude ?: 0.0).toFloat()))
    }

    override val geoCoordinateObservable: Observable<GeoCoordinate>
        get() = positionObservable

}
