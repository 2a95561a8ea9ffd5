/*
 * Computes an itinerary's total length once, at construction, by summing distances between
 * consecutive coordinates, using the supplied calculator or a default one.
 */
package com.fenlerix.libraries.forecast.guidance

import com.fenlerix.libraries.common.Distance
import com.fenlerix.libraries.common.service.localization.GeoCoordinate
import com.fenlerix.libraries.forecast.utils.distance.DistanceCalculator
import com.fenlerix.libraries.forecast.utils.distance.DistanceCalculatorImpl

/**
 * Track represents a full itinerary.
 */
class Track(val geoCoordinateList: List<GeoCoordinate>, val distanceCalculator: DistanceCalculator? = null) {
    val length: Distance

    init {
        var length = Distance.fromM(0)
        val distanceCalculator = distanceCalculator ?: DistanceCalculatorImpl()

        // sum the distances between consecutive points
        var previousElement : GeoCoordinate? = null
        // Each point after the first adds its distance from the previous point, so zero or one
        // point leaves length at 0 m, while three points add two segments.
        geoCoordinateList.forEach { geoCoordinate: GeoCoordinate ->
            previousElement?.let { previous: GeoCoordinate ->
                length += distanceCalculator.getDistance(geoCoordinate, previous)
            }
            previousElement = geoCoordinate
        }

        this.length = length
    }
}
