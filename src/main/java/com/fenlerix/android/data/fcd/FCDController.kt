/*
 * Once the app configuration is fetched, creates and starts one FCD service, or passes the new
 * configuration to the service that already exists. On creation it wires three flows into the
 * service: vigilance-area events rebuild the alert list, the service's FCD list is forwarded to
 * the alerting API through FcdListObserver, and paired positions become location updates. The
 * fcdService field is the state shared across configuration emissions, so only the first emission
 * builds the wiring and later ones just update configuration. Failures in each flow are only
 * logged.
 */
package com.fenlerix.android.data.fcd

import alerting.FcdProvider
import com.fenlerix.android.data.common.AppConfigurationDocument
import com.fenlerix.coyote.positioning.model.DynamicMapPosition
import com.fenlerix.coyote.positioning.model.InvalidDynamicMapPosition
import com.fenlerix.libraries.common.Location
import com.fenlerix.libraries.common.observer.Disposable
import com.fenlerix.libraries.fcd.FcdAlert
import com.fenlerix.libraries.fcd.FcdService
import com.fenlerix.libraries.fcd.FcdServiceFactory
import configuration.ConfigurationProvider
import com.fenlerix.controller.Controller
import app.core.AlertingApi
import log.LogDelegate
import app.position.speed.PositionService
import schedulers.BackgroundExecutor
import alertmodel.VigilanceAreaSource

class FCDController(
    positioningService: PositionService,
    alertingFacade: VigilanceAreaSource,
    libAlertingService: AlertingApi,
    appConfigurationRepository: ConfigurationProvider,
    fcdProfileRepository: FcdProvider
) : Controller {

    /**
     * Stays null until the first configuration arrives. It is assigned before start() and before
     * any subscription, so a later configuration emission takes the update branch instead of
     * creating a second service.
     */
    private var fcdService: FcdService? = null
    private var fcdListDisposable: Disposable? = null

    /**
     * Holds the last alert key list sent to the service. Because it starts null, the first
     * computed list, even an empty one, differs from it and is sent.
     */
    private var currentAlerts: List<FcdAlertKey>? = null

    init {
        // Both the subscription and the result handling run on the background scheduler, so each
        // configuration emission, including the first, is handled off the caller's thread.
        appConfigurationRepository.fetchConfiguration()
            .observeOn(BackgroundExecutor.scheduler())
            .subscribeOn(BackgroundExecutor.scheduler())
            .subscribe({ configuration: AppConfigurationDocument ->
                val fcdConfiguration = FcdConfigurationProvider(configuration)
                val localFcdService = fcdService
                // Reading the field into a local gives a stable non-null value for the smart cast
                // and the update call.
                if (localFcdService != null) {
                    localFcdService.updateConfiguration(fcdConfiguration)
                } else {
                    FcdServiceFactory.createFcdService(fcdConfiguration).also { service ->
                        fcdService = service
                        service.start()

                        // The stream emits each area that is current at subscription, then every
                        // update, leave and enter event. The handler ignores the payload and
                        // recomputes from alertingFacade.current, so any event simply triggers a
                        // full rebuild.
                        io.reactivex.Observable.fromIterable(alertingFacade.current)
                            .mergeWith(alertingFacade.observeUpdates())
                            .mergeWith(alertingFacade.observeLeft())
                            .mergeWith(alertingFacade.observeEntered())
                            .subscribe(
                                ConsumerFunctionAdapter<Any, Unit>({
                                    // Keeps only areas whose FCD data reports enrichment. For
                                    // example, of areas A and B where only A's data has
                                    // isEnrichFcd() true, only A continues.
                                    val currentVigilanceAreas = alertingFacade.current.filter { vigilanceArea ->
                                        fcdProfileRepository.getFcdData(vigilanceArea.getSequenceNumber(), vigilanceArea.getUserRestitutionId()).isEnrichFcd()
                                    }
                                    // Looks up the FCD data for each kept area and pairs the area
                                    // id with its recording frequency in milliseconds.
                                    currentVigilanceAreas.map { va ->
                                        val fcd = fcdProfileRepository.getFcdData(va.getSequenceNumber(), va.getUserRestitutionId())
                                        FcdAlertKey(va.getId(), fcd.getRecordingFrequency().millis)
                                    }.takeIf { it != currentAlerts }?.let {
                                        currentAlerts = it
                                        // Each key is converted into the library's FcdAlert,
                                        // carrying the id and the frequency.
                                        service.updateCurrentAlertList(it.map { alert -> FcdAlert(alert.alertId, alert.enrichFrequencyMilliseconds) })
                                    }
                                }),
                                PredicateFunctionAdapter<Throwable, Unit>({ throwable ->
                                    LogDelegate.debug("An error occurred while retrieving current alerts ${throwable?.message}")
                                })
                            )

                        // The disposable of the FCD list subscription is kept in
                        // fcdListDisposable. The position wiring is set up within the same also
                        // block.
                        fcdListDisposable = service.fcdListObservable.subscribe(FcdListObserver(libAlertingService))
                            .also {
                                // Map-matched positions drive the output; a position that is not
                                // map-matched is passed as a null map-matched location.
                                // The position service's raw stream carries its resolved (map-matched when
                                // matched) positions each second, its position stream the device's fixes.
                                val mapMatchedPosition = positioningService.rawPositionStream
                                val rawPosition = positioningService.positionStream
                                // Each position is paired with the latest raw position; a missing raw position falls back to the invalid one
                                mapMatchedPosition.withLatestFrom(rawPosition, BiFunctionAdapter<DynamicMapPosition?, DynamicMapPosition?, MergedLocation>({ mapmatched, raw ->
                                    MergedLocation(
                                        mapMatchedPosition = mapmatched?.takeIf { it.isMapMatchedPos() }?.toLocation(),
                                        rawPosition = (raw ?: InvalidDynamicMapPosition.INSTANCE).toLocation()
                                    )
                                }))
                                    .observeOn(BackgroundExecutor.scheduler())
                                    .subscribeOn(BackgroundExecutor.scheduler())
                                    .subscribe(
                                        FlatMapFunctionAdapter<MergedLocation, Unit>({ merged ->
                                            service.updateLocations(merged.rawPosition, merged.mapMatchedPosition)
                                        }),
                                        ConsumerAdapter<Throwable>({ throwable ->
                                            LogDelegate.debug("An error occurred while combining raw and map-matched positions ${throwable?.message}")
                                        })
                                    )
                            }
                    }
                }
            },
                { throwable: Throwable -> LogDelegate.warn("An error occurred while retrieving app profile : ${throwable?.message}") })
    }

    /**
     * Only the map-matched side can be null; the raw side always holds a location.
     */
    data class MergedLocation(val mapMatchedPosition: Location?, val rawPosition: Location)
    /**
     * Data-class equality on both fields is what the change check on alert lists relies on.
     */
    data class FcdAlertKey(val alertId : String, val enrichFrequencyMilliseconds: Long) {
        /**
         * Prints with the prefix FcdAlert, for example FcdAlert(alertId=a1,
         * enrichFrequencyMilliseconds=5000).
         */
        override fun toString(): String =
            "FcdAlert(alertId=$alertId, enrichFrequencyMilliseconds=$enrichFrequencyMilliseconds)"
    }
}
