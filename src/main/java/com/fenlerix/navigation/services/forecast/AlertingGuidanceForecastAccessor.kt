package com.fenlerix.navigation.services.forecast

import com.fenlerix.libraries.common.observer.Observable
import com.fenlerix.libraries.common.service.localization.GeoCoordinate
import com.fenlerix.libraries.forecast.guidance.ForecastGuidanceModel

/**
 * Guidance-mode forecasting: start with the route's coordinates, observe the resulting model, and
 * stop when navigation ends.
 */
interface AlertingGuidanceForecastAccessor {
    /**
     * This getter provides a version of the [ForecastGuidanceModel] that supports the
     * observer pattern.
     */
    fun getForecastGuidanceModelObservable(): Observable<ForecastGuidanceModel>

    /**
     * Call when the navigation is starting to activate the guidance logic.
     */
    fun startGuidance(geoCoordinateList: List<GeoCoordinate>)

    /**
     * Call when the navigation is stopping to stop the guidance logic.
     */
    fun stopGuidance()
}
