/*
 * Contract for turning forecast alert events, the positions where alerts were received and where
 * the user is now, and a route track into one guidance model.
 */
package com.fenlerix.libraries.forecast.guidance.processor

import com.fenlerix.libraries.common.service.localization.GeoCoordinate
import com.fenlerix.libraries.forecast.guidance.ForecastGuidanceModel
import com.fenlerix.libraries.forecast.guidance.Track
import com.fenlerix.libraries.forecast.injector.ForecastAlertEventInjectable

interface ForecastGuidanceProcessor {

    fun processForecastData(alertEventList: List<ForecastAlertEventInjectable>, alertReceptionPosition: GeoCoordinate, currentPosition: GeoCoordinate, track: Track): ForecastGuidanceModel
}
