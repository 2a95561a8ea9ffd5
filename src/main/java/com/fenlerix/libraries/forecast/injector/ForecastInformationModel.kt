/*
 * Road location of a forecast geometry: road id, reference kilometre and direction.
 */
package com.fenlerix.libraries.forecast.injector

import com.fenlerix.libraries.forecast.utils.road.RoadDirection

data class ForecastInformationModel(val roadId: Int,
                           val refKm: Int,
                           val roadDirection: RoadDirection)
