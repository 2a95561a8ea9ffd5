package com.fenlerix.libraries.forecast.guidance

import com.fenlerix.libraries.common.Distance
import com.fenlerix.libraries.common.observer.Disposable
import com.fenlerix.libraries.common.observer.Observable
import com.fenlerix.libraries.common.observer.Observer
import com.fenlerix.libraries.common.observer.ReadyObservable
import com.fenlerix.libraries.common.observer.ValueObservable
import com.fenlerix.libraries.common.service.localization.GeoCoordinate
import com.fenlerix.libraries.common.service.localization.LocalizationService
import com.fenlerix.libraries.forecast.LogLevel
import com.fenlerix.libraries.forecast.Logger
import com.fenlerix.libraries.forecast.logD
import com.fenlerix.libraries.forecast.logE
import com.fenlerix.libraries.forecast.logI
import com.fenlerix.libraries.forecast.guidance.processor.ForecastGuidanceProcessor
import com.fenlerix.libraries.forecast.guidance.processor.TrackShrinker
import com.fenlerix.libraries.forecast.injector.AlertInjector
import com.fenlerix.libraries.forecast.injector.ForecastAlertEventInjectable
import com.fenlerix.libraries.forecast.utils.safeLet
import com.fenlerix.libraries.forecast.utils.distance.DistanceCalculator

// ForecastGuidanceService implementation
class ForecastGuidanceServiceImpl(private val forecastGuidanceProcessor: ForecastGuidanceProcessor,
                                  private val alertInjector: AlertInjector,
                                  localizationService: LocalizationService,
                                  private val distanceCalculator: DistanceCalculator,
                                  private val guidanceAlertRefreshRequestListener: GuidanceAlertRefreshRequestListener,
                                  private val guidanceServiceConfiguration: ForecastGuidanceServiceConfiguration,
                                  private val trackShrinker: TrackShrinker): ForecastGuidanceService {

    override val apiVersion = "1.2.1"
    private val forecastGuidanceModelSubject = ReadyObservable<ForecastGuidanceModel>()
    override val forecastGuidanceModelObservable: Observable<ForecastGuidanceModel>
        get() = forecastGuidanceModelSubject

    private val serviceStartedSubject = ValueObservable(false)
    override val serviceStartedObservable: Observable<Boolean>
        get() = serviceStartedSubject

    private var alertEventDisposable: Disposable? = null

    // cachedAlertList is updated each time AlertInjector is sending a list of ForecastAlertEventInjectable
    private val cachedAlertList = mutableListOf<ForecastAlertEventInjectable>()
    // lastAlertReceptionLocation is updated each time an AlertEvent is received
    private var lastAlertReceptionLocation: GeoCoordinate? = null

    // currentLocation is updated each time we are receiving a new localization value
    private var currentLocation: GeoCoordinate? = null
    // lastInternalRefreshLocation is updated each time we are processing a new localization
    // for ForecastGuidanceProcessor
    internal var lastInternalRefreshLocation: GeoCoordinate? = null

    internal var currentTrack: Track? = null


    init {
        logI("Init", "ForecastGuidanceService")
        // This subscription lives as long as the service and is never disposed, so locations are
        // tracked even while guidance is stopped. Fixes with no track do nothing.
        localizationService.geoCoordinateObservable.subscribe(GeoCoordinateObserver())
    }

    override fun setLogLevel(logLevel: LogLevel) {
        logD("Changing log level to $logLevel", "ForecastGuidanceService")
        Logger.logLevel = logLevel
    }

    override fun startGuidanceTrack(track: Track) {
        logI("Start guidance", "ForecastGuidanceService")
        // A second start is handled as a track update, so the injector is subscribed only once
        // while started.
        if (!serviceStartedSubject.value) {
            // Start forecast guidance : subscribe to alertInjector and request update of guidance alerts
            serviceStartedSubject.setValue(true)
            currentTrack = track
            alertEventDisposable = alertInjector.forecastAlertEventObservable.subscribe(ForecastAlertEventInjectableListObserver())
            guidanceAlertRefreshRequestListener.requestRefreshGuidanceAlert(track)
        } else {
            // service is already started, update guidance track
            updateGuidanceTrack(track)
        }
    }

    override fun stopGuidance() {
        logI("Stop guidance", "ForecastGuidanceService")
        // Set first, so a later startGuidanceTrack takes the first-start path and subscribes
        // again.
        serviceStartedSubject.setValue(false)
        alertEventDisposable?.dispose()
        lastAlertReceptionLocation = null
        lastInternalRefreshLocation = null
        currentTrack = null
        cachedAlertList.clear()
        // do not wait for next localization, send default ForecastGuidanceModel (with no alert)
        forecastGuidanceModelSubject.setValue(ForecastGuidanceModel(emptyList(), Distance.fromM(0)))
    }

    override fun updateGuidanceTrack(newTrack: Track): Boolean {
        // When the service is not started, nothing changes and false is returned.
        return if (serviceStartedSubject.value) {
            // clear all cached alert
            cachedAlertList.clear()
            // clear all cached location
            lastAlertReceptionLocation = null
            lastInternalRefreshLocation = null
            // set new track
            currentTrack = newTrack
            // do not wait for next localization, send default ForecastGuidanceModel (with no alert)
            forecastGuidanceModelSubject.setValue(ForecastGuidanceModel(emptyList(), Distance.fromM(0)))
            // request new set of alerts
            guidanceAlertRefreshRequestListener.requestRefreshGuidanceAlert(newTrack)
            true
        } else {
            // trying to update guidance track when service is not started : skip this update
            false
        }
    }

    internal fun processForecastData() {
        // do not refresh internally if listener didn't signal update of forecast data
        lastInternalRefreshLocation = currentLocation
        // Nothing is emitted until an alert list has arrived while a location was known, and a
        // track is set. An alert list received before any fix leaves lastAlertReceptionLocation
        // null, so it is not used until the next list.
        safeLet(lastAlertReceptionLocation, lastInternalRefreshLocation, currentTrack) { localLastAlertReceptionLocation: GeoCoordinate, localLastInternalRefreshLocation: GeoCoordinate, localCurrentTrack: Track ->
            // propagate the ForecastGuidanceModel processed by ForecastGuidanceProcessor
            forecastGuidanceModelSubject.setValue(forecastGuidanceProcessor.processForecastData(
                cachedAlertList,
                localLastAlertReceptionLocation,
                localLastInternalRefreshLocation,
                localCurrentTrack
            ))
        }
    }

    // region inner classes
    inner class ForecastAlertEventInjectableListObserver: Observer<List<ForecastAlertEventInjectable>> {
        override fun onError(message: String) {
            logE("Error with ForecastAlertEventInjectableListObserver : $message", "ForecastGuidanceService")
            // Errors are forwarded to model subscribers rather than swallowed.
            forecastGuidanceModelSubject.setError(message)
        }

        override fun onNext(data: List<ForecastAlertEventInjectable>) {
            // save forecastAlertEventInjectable
            cachedAlertList.clear()
            cachedAlertList.addAll(data)

            // save current localization as a AlertEvent reception location
            lastAlertReceptionLocation = currentLocation
            processForecastData()
        }

        override fun onComplete() {
            // Nothing to do here
        }
    }

    inner class GeoCoordinateObserver: Observer<GeoCoordinate> {
        override fun onError(message: String) {
            logE("Error with GeoCoordinateObserver : $message", "ForecastGuidanceService")
            forecastGuidanceModelSubject.setError(message)
        }

        override fun onNext(data: GeoCoordinate) {
            // Because every propagation fields will be updated, we can directly affect the geoCoordinate
            currentLocation = data
            /**
             * check if we have to refresh alert
             * need a track and a last location available to perform operation
             * so we use safelet
             */
            safeLet(currentTrack, currentLocation) { localCurrentTrack: Track, localCurrentLocation: GeoCoordinate ->
                /**
                 * If track length is 0, nothing to refresh
                 */
                if (localCurrentTrack.length > Distance.fromM(0)) {
                    if (distanceCalculator.getDistance(localCurrentTrack.geoCoordinateList.first(), localCurrentLocation) > guidanceServiceConfiguration.distanceTriggeringAlertSetRefresh
                    ) {
                        // if out of configured range from the track start point, request alert refresh
                        // new track must be shrinked before asking for a refresh
                        currentTrack = trackShrinker.shrinkTrack(localCurrentTrack, localCurrentLocation)
                        guidanceAlertRefreshRequestListener.requestRefreshGuidanceAlert(currentTrack!!)
                    }
                    else {
                        // check if we have to request an internal update
                        lastInternalRefreshLocation?.let { localLastInternalRefreshLocation: GeoCoordinate ->
                            // refresh current localization model with new coordinates if rate configured has been exceeded
                            if (distanceCalculator.getDistance(localLastInternalRefreshLocation, localCurrentLocation)
                                > guidanceServiceConfiguration.distanceTriggeringInternalRefresh
                            ) {
                                processForecastData()
                            }
                        }
                    }
                }
            }
        }

        override fun onComplete() {
            // Nothing to do here
        }
    }
}
