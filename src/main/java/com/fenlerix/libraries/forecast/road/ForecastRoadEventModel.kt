/*
 * Immutable snapshot of one forecast road event, with start and end distances, confirmation
 * details and three speeds; published as lists by the road service.
 */
package com.fenlerix.libraries.forecast.road

import com.fenlerix.libraries.common.DateTime
import com.fenlerix.libraries.common.Distance

data class ForecastRoadEventModel(
    val type: Int,
    val id: String,
    val userRestitution: Int,
    val distanceStart: Distance,
    val distanceEnd: Distance,
    val jamDuration: Int,
    val nbConfirmations: Int,
    val lastConfirmationTime: DateTime,
    val averageSpeed: Double,
    val recommendedSpeed: Double,
    val referenceSpeed: Double
)
