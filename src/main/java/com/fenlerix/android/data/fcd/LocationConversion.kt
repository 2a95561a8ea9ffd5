package com.fenlerix.android.data.fcd

import com.fenlerix.coyote.positioning.model.DynamicMapPosition
import com.fenlerix.libraries.common.Location
import com.fenlerix.libraries.geocontent.model.LocationModel

/**
 * The FCD library's location as the alerting library's LocationModel (same fields); no location
 * gives none.
 */
fun Location?.toLocationModel(): LocationModel? =
    this?.let { LocationModel(it.latitude, it.longitude, it.course, it.speed, it.time, it.accuracy) }

/**
 * A position as the FCD library's location: heading as course, speed in m/s, the smaller of the two
 * accuracies, time in milliseconds.
 */
fun DynamicMapPosition.toLocation(): Location =
    Location(latitude, longitude, heading.toFloat(), speed.metersPerSecond.toFloat(),
        Math.min(latitudeAccuracy, longitudeAccuracy), time.millis)
