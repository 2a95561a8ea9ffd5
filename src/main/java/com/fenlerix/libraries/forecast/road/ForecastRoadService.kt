package com.fenlerix.libraries.forecast.road

import com.fenlerix.libraries.common.observer.Observable
import com.fenlerix.libraries.forecast.LogLevel

/**
 * Contract of the road forecast service, built by ForecastRoadServiceFactory.
 */
interface ForecastRoadService {
    val apiVersion: String

    /**
     * Observable d'event forecast
     */
    val forecastRoadEventModelListObservable: Observable<List<ForecastRoadEventModel>>

    /**
     * Observable d'event de l'état du service [ON/OFF]
     */
    val serviceStartedObservable: Observable<Boolean>
    
    /**
     * Modification du loglevel
     */
    fun setLogLevel(logLevel: LogLevel)

    fun startRoadReference(roadReference : RoadReference)
    /**
     * Returns false, storing nothing, while the service is stopped.
     */
    fun updateRoadReference(newRoadReference : RoadReference) : Boolean
    /**
     * Clears the reference and publishes an empty event list.
     */
    fun stop()


}
