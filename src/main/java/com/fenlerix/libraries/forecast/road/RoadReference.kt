/*
 * Identifies the road, kilometre point and direction that forecasts follow.
 */
package com.fenlerix.libraries.forecast.road

import com.fenlerix.libraries.forecast.utils.road.RoadDirection

data class RoadReference(
    val roadId: Int,
    val referenceKm: Int,
    val direction: RoadDirection
)
