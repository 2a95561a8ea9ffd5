/*
 * Keeps a road forecast up to date by combining the latest position, the chosen road reference and
 * the alert list from the injector. Position fixes come from a subscription opened at
 * construction, while alert lists are received only after startRoadReference. A new alert list, a
 * changed travel distance, or updateRoadReference runs the filter and then the processor, and
 * pushes the result to the forecast observable. A separate observable reports whether the service
 * is started. All state sits in mutable fields shared by both inner observers.
 */
package com.fenlerix.libraries.forecast.road

import com.fenlerix.libraries.common.observer.Disposable
import com.fenlerix.libraries.common.observer.Observable
import com.fenlerix.libraries.common.observer.Observer
import com.fenlerix.libraries.common.observer.ReadyObservable
import com.fenlerix.libraries.common.service.localization.GeoCoordinate
import com.fenlerix.libraries.common.service.localization.LocalizationService
import com.fenlerix.libraries.forecast.LogLevel
import com.fenlerix.libraries.forecast.Logger
import com.fenlerix.libraries.forecast.logD
import com.fenlerix.libraries.forecast.logE
import com.fenlerix.libraries.forecast.logI
import com.fenlerix.libraries.forecast.injector.AlertInjector
import com.fenlerix.libraries.forecast.injector.ForecastAlertEventInjectable
import com.fenlerix.libraries.forecast.road.filter.ForecastRoadFilter
import com.fenlerix.libraries.forecast.road.processor.ForecastRoadProcessor
import com.fenlerix.libraries.forecast.utils.distance.DistanceCalculator

internal class ForecastRoadServiceImpl(
    private val forecastRoadFilter: ForecastRoadFilter,
    private val forecastRoadProcessor: ForecastRoadProcessor,
    private val distanceCalculator: DistanceCalculator,
    private val alertInjector: AlertInjector, localizationService : LocalizationService
) : ForecastRoadService {

    /**
     * Subscription to the alert injector. Each start disposes the previous one before subscribing
     * again, so only one alert observer stays active.
     */
    private var disposable: Disposable? = null
    private var currentRoadReference: RoadReference? = null
    private var currentPosition: GeoCoordinate? = null
    /**
     * Position captured when the reference is set. It stays null if no fix had arrived yet, and
     * then position fixes never trigger a recalculation until the next start or update.
     */
    private var roadReferencePosition: GeoCoordinate? = null
    /**
     * Last travel value in km that caused a recalculation. Resetting it to 0.0 makes the next fix
     * recalculate, because a non-negative distance yields at least 0.5.
     */
    private var processedDeltaKm: Double = 0.0
    
    private val forecastRoadEventModelListSubject = ReadyObservable<List<ForecastRoadEventModel>>()
    override val forecastRoadEventModelListObservable : Observable<List<ForecastRoadEventModel>> = forecastRoadEventModelListSubject
    private val serviceStartedSubject = ReadyObservable(false)
    override val serviceStartedObservable : Observable<Boolean> = serviceStartedSubject
    
    /**
     * Latest alerts from the injector. It is emptied on stop and on injector error.
     */
    private var forecastAlertEventInjectableList = listOf<ForecastAlertEventInjectable>()

    init {
        logI("Init", "ForecastRoadService")
        localizationService.geoCoordinateObservable.subscribe(GeoCoordinateObserver())
    }

    override val apiVersion: String
        get() = "1.2.1"
    
    private fun calculateForecastEvent() {
        // The reference passed to the filter may be null, for example after stop. Alerts, the
        // reference and both positions then go to the processor.
        var filteredForecastAlertEventInjectableList = forecastRoadFilter.filter(forecastAlertEventInjectableList, currentRoadReference)
        forecastRoadEventModelListSubject.setValue(forecastRoadProcessor.processForecastData(filteredForecastAlertEventInjectableList, currentRoadReference, roadReferencePosition, currentPosition))
    }
    
    override fun setLogLevel(logLevel: LogLevel) {
        logD("Changing log level to $logLevel", "ForecastRoadService")
        // Sets the level on the shared Logger, so the change is not limited to this service.
        Logger.logLevel = logLevel
    }

    override fun startRoadReference(roadReference: RoadReference) {
        logI("Start road reference", "ForecastRoadService")
        serviceStartedSubject.setValue(true)
        this.roadReferencePosition = currentPosition
        this.currentRoadReference = roadReference
        processedDeltaKm = 0.0
        disposable?.dispose()
        // Nothing is computed here directly. The forecast refreshes once the injector or a
        // position fix emits.
        disposable = alertInjector.forecastAlertEventObservable.subscribe(ForecastAlertEventInjectableListObserver())
    }
    
    override fun stop() {
        logI("StopRoadReference", "ForecastRoadService")
        disposable?.dispose()
        roadReferencePosition = null
        currentRoadReference = null
        forecastAlertEventInjectableList = listOf()
        // An empty list is published before the started flag drops, so observers see the events
        // cleared first.
        forecastRoadEventModelListSubject.setValue(listOf())
        serviceStartedSubject.setValue(false)
    }

    override fun updateRoadReference(newRoadReference: RoadReference) : Boolean {
        var updated = false
        // A null flag counts as not started. In that case nothing changes and false is returned.
        if((serviceStartedSubject.value ?: false)) {
            roadReferencePosition = currentPosition
            currentRoadReference = newRoadReference
            processedDeltaKm = 0.0
            calculateForecastEvent()
            updated = true
        }
        return updated
    }
    
    inner class GeoCoordinateObserver: Observer<GeoCoordinate> {
        override fun onNext(data: GeoCoordinate) {
            currentPosition = data
            if(roadReferencePosition != null) {
                val distanceToRoadReference = distanceCalculator.getDistance(roadReferencePosition!!, data).m.toDouble()
                // conversion m -> km
                val carTravelDistance = (distanceToRoadReference + 500 )/1000
                
                // The offset and division are done in Double, so 600 m gives (600+500)/1000 = 1.1
                // and 601 m gives 1.101. Any change in the measured distance triggers a
                // recalculation.
                if(processedDeltaKm != carTravelDistance) {
                    processedDeltaKm = carTravelDistance
                    calculateForecastEvent()
                }
            }
        }
        
        /**
         * Clears the position and forwards the error to the forecast observable. The reference
         * position and the cached alerts are kept.
         */
        override fun onError(message: String) {
            currentPosition = null
            logE("Error with GeoCoordinateObserver : $message", "ForecastRoadService")
            forecastRoadEventModelListSubject.setError(message)
        }

        override fun onComplete() {

        }
    }
    
    inner class ForecastAlertEventInjectableListObserver : Observer<List<ForecastAlertEventInjectable>> {
        override fun onNext(data: List<ForecastAlertEventInjectable>) {
            forecastAlertEventInjectableList = data
            calculateForecastEvent()
        }
        
        /**
         * Later position fixes or updates compute from an empty alert list until the injector
         * emits again.
         */
        override fun onError(message: String) {
            logE("Error with ForecastAlertEventInjectableListObserver : $message", "ForecastRoadService")
            forecastAlertEventInjectableList = listOf()
            forecastRoadEventModelListSubject.setError(message)
        }
        
        override fun onComplete() {
        
        }
    }
}
