/*
 * Computes great-circle distances with the spherical law of cosines on a sphere of
 * EARTH_MEAN_RADIUS metres. A forecast geometry is measured by summing the distances between
 * consecutive points of a polyline.
 */
package com.fenlerix.libraries.forecast.utils.distance

import com.fenlerix.libraries.common.Distance
import com.fenlerix.libraries.common.service.localization.GeoCoordinate
import com.fenlerix.libraries.forecast.injector.ForecastGeometryDataModel
import com.fenlerix.libraries.forecast.injector.ForecastGeometryType
import kotlin.math.acos
import kotlin.math.cos
import kotlin.math.sin

class DistanceCalculatorImpl : DistanceCalculator{
    override fun getDistance(start: GeoCoordinate, end: GeoCoordinate): Distance {
        return getDistance(start.latitude, start.longitude, end.latitude, end.longitude)
    }

    override fun getDistance(
        latStart: Float,
        lonStart: Float,
        latEnd: Float,
        lonEnd: Float
    ): Distance {

        // Identical points return exactly 0 without any trigonometry, where floating-point
        // rounding could otherwise give a small nonzero result.
        if( latStart == latEnd && lonStart == lonEnd ) {
            return Distance.fromM(0)
        }
        val oLatStart: Double = latStart.toRadians()
        val oLatEnd: Double = latEnd.toRadians()
        val deltaRadLon: Double = (lonEnd - lonStart).toRadians()

        // The cosine is clamped to [-1, 1] because rounding can push it slightly outside the
        // domain of acos, which would otherwise produce NaN.
        val dist = EARTH_MEAN_RADIUS * acos(
            (sin(oLatStart) * sin(oLatEnd) +
                    cos(oLatStart) * cos(oLatEnd) * cos(deltaRadLon)).coerceIn(-1.0, 1.0)
        )
        // NaN, e.g. from non-finite coordinates, is reported as INVALID, not as a number.
        if (dist.isNaN()) {
            return Distance.INVALID
        }
        return Distance.fromM(dist)
    }

    override fun getDistance(forecastGeometryDataModel: ForecastGeometryDataModel): Distance {
        // Polygons yield INVALID, and a single point has length 0.
        return when (forecastGeometryDataModel.typeForecast) {
            ForecastGeometryType.POLYGON -> Distance.INVALID
            ForecastGeometryType.POINT -> Distance.fromM(0)
            ForecastGeometryType.POLYLINE -> {
                var distance = Distance.fromM(0)
                var lastPoint : GeoCoordinate? = null
                forecastGeometryDataModel.pointList.forEach { point ->
                    if( lastPoint == null ) {
                        // The first point is paired with itself and adds 0, so each later point
                        // adds the segment from its predecessor; an empty or one-point polyline
                        // yields 0.
                        lastPoint = point
                    }
                    distance = distance.plus(getDistance(lastPoint!!, point))
                    lastPoint = point
                }
                distance
            }
        }
    }
}
