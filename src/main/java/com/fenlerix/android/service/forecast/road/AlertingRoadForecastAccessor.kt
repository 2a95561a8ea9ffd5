/*
 * Declares the road forecast operations that the alerting road service drives: start from a road
 * reference, update that reference, stop, and observe lists of forecast road events.
 */
package com.fenlerix.android.service.forecast.road

import com.fenlerix.libraries.common.observer.Observable
import com.fenlerix.libraries.forecast.road.ForecastRoadEventModel
import com.fenlerix.libraries.forecast.road.RoadReference

/**
 * Access to the road forecast for the alerting use case.
 */
internal interface AlertingRoadForecastAccessor {

    fun startRoadReference(roadReference: RoadReference)
    fun stop()
    fun updateRoadReference(roadReference: RoadReference)
    fun getForecastRoadEventModelListObservable(): Observable<List<ForecastRoadEventModel>>

}
