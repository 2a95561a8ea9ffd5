/*
 * Creates ETA updaters for destinations. The injected positioning, map settings, map engine
 * lifecycle, time and destination converter services are kept and passed, together with the
 * destination and listener, to a new HereEtaUpdater on each request.
 */
package com.fenlerix.coyote.maps.here.services.eta

import com.fenlerix.android.settings.repository.MapSettingsRepository
import com.fenlerix.coyote.maps.services.destinationconverter.DestinationConverterService
import com.fenlerix.coyote.maps.services.lifecycle.MapEngineLifecycleObservable
import com.fenlerix.coyote.positioning.PositioningService
import com.fenlerix.coyote.services.destination.Destination
import com.fenlerix.coyote.services.destination.DestinationETAComputer
import com.fenlerix.coyote.services.destination.ETAUpdater
import com.fenlerix.coyoteInfrastructure.services.time.TimeService

class HereDestinationEtaComputer(private val positioningService: PositioningService,
                                 private val mapSettingsRepository: MapSettingsRepository,
                                 private val mapEngineLifecycleObservable: MapEngineLifecycleObservable,
                                 private val timeService: TimeService,
                                 private val destinationConverterService: DestinationConverterService
): DestinationETAComputer {
    /**
     * Each call builds a fresh updater, and nothing is cached here. Updaters share only the
     * injected services. Map settings are passed before positioning, unlike the constructor order,
     * so any reorder must match HereEtaUpdater's parameter list.
     */
    override fun createEtaUpdater(destination: Destination, listener: ETAUpdater.ETAUpdateListener): ETAUpdater {
        return HereEtaUpdater(destination,
                listener,
                mapSettingsRepository,
                positioningService,
                mapEngineLifecycleObservable,
                timeService,
                destinationConverterService)
    }

    companion object
}
