/*
 * Builds route sessions for destinations. It holds position, map settings, map controller, sensor
 * config and destination mapper dependencies, and passes all of them, together with the caller's
 * destination and callback, into a new RouteCalculator. Nothing is cached between calls.
 */
package eta.factory

import app.destination.DestinationMapper
import app.destinationsearch.DestinationRouteController
import app.destinationsearch.DestinationSearchFactory
import app.map.core.MapController
import app.position.speed.PositionService
import com.fenlerix.android.settings.repository.MapSettingsRepository
import com.fenlerix.coyote.services.destination.Destination
import log.LogDelegate
import sensor.SensorConfig

class EtaUpdaterFactoryImpl(private val positioningService: PositionService,
                            private val mapSettingsRepository: MapSettingsRepository,
                            private val mapEngineLifecycleObservable: MapController,
                            private val timeService: SensorConfig,
                            private val destinationConverterService: DestinationMapper
) : DestinationSearchFactory {

    override fun createRouteSession(
        destination: Destination,
        callback: DestinationRouteController.RouteCallback?
    ): DestinationRouteController {
        // Goes through LogDelegate, so the message is dropped unless its minimum level allows
        // DEBUG and a delegate is set.
        LogDelegate.debug("getETAUpdater")
        // A new calculator is built on each call, and a null callback is passed through unchanged.
        return RouteCalculator(destination, callback, mapSettingsRepository, positioningService, mapEngineLifecycleObservable, timeService, destinationConverterService)
    }
}
