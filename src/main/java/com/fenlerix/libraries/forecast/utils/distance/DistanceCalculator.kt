/*
 * Declares distance computations between two coordinates, given either as coordinate objects or as
 * float latitude and longitude values, plus the length of a forecast geometry.
 */
package com.fenlerix.libraries.forecast.utils.distance

import com.fenlerix.libraries.common.Distance
import com.fenlerix.libraries.common.service.localization.GeoCoordinate
import com.fenlerix.libraries.forecast.injector.ForecastGeometryDataModel

interface DistanceCalculator {
    fun getDistance(start: GeoCoordinate, end: GeoCoordinate) : Distance
    fun getDistance(latStart: Float, lonStart: Float, latEnd: Float, lonEnd: Float) : Distance
    fun getDistance(forecastGeometryDataModel: ForecastGeometryDataModel) : Distance
}
