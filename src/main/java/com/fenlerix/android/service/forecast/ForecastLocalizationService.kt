/*
 * Turns positioning updates into a GeoCoordinate observable. It registers with the
 * PositioningService on construction and publishes each new position, narrowed to Float.
 */
package com.fenlerix.android.service.forecast

import com.fenlerix.coyote.positioning.PositioningService
import com.fenlerix.coyote.positioning.PositioningServiceListener
import com.fenlerix.coyote.positioning.model.DynamicMapPosition
import com.fenlerix.libraries.common.observer.Observable
import com.fenlerix.libraries.common.observer.ReadyObservable
import com.fenlerix.libraries.common.service.localization.GeoCoordinate

class ForecastLocalizationService(
        positioningService: PositioningService
) : AlertingLocalizationService, PositioningServiceListener {

    private val positionSubject = ReadyObservable<GeoCoordinate>()

    /**
     * Exposed under the read-only Observable type, so callers can observe positions but cannot set
     * them.
     */
    override val geoCoordinateObservable: Observable<GeoCoordinate> = positionSubject

    init {
        positioningService.attachListener(this)
    }

    override fun onPositionChanged(position: DynamicMapPosition?) {
        // A null position or null component becomes 0f. For example, a null latitude with
        // longitude 2.35 publishes (0, 2.35), and a null position publishes (0, 0).
        positionSubject.value = GeoCoordinate(position?.latitude?.toFloat() ?: 0f,
                position?.longitude?.toFloat() ?: 0f)
    }
}
