/*
 * Declares the step that turns forecast alert events into road events placed relative to the
 * current location, using a road reference, the reference's position and the current position, any
 * of which may be null.
 */
package com.fenlerix.libraries.forecast.road.processor

import com.fenlerix.libraries.common.service.localization.GeoCoordinate
import com.fenlerix.libraries.forecast.injector.ForecastAlertEventInjectable
import com.fenlerix.libraries.forecast.road.ForecastRoadEventModel
import com.fenlerix.libraries.forecast.road.RoadReference

interface ForecastRoadProcessor {

    fun processForecastData(alertEventList : List<ForecastAlertEventInjectable>,
                            roadReference: RoadReference?,
                            roadReferencePosition: GeoCoordinate?,
                            currentPosition: GeoCoordinate?) : List<ForecastRoadEventModel>

}
