/*
 * Declares one operation that takes a list of forecast alert events and an optional road
 * reference, and returns a filtered list of events.
 */
package com.fenlerix.libraries.forecast.road.filter

import com.fenlerix.libraries.forecast.injector.ForecastAlertEventInjectable
import com.fenlerix.libraries.forecast.road.RoadReference

interface ForecastRoadFilter {

    fun filter(forecastAlertEventInjectableList: List<ForecastAlertEventInjectable>,
               roadReference: RoadReference?): List<ForecastAlertEventInjectable>

}
