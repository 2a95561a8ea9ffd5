/*
 * Immutable holder for one forecast alert: its id, type and restitution value, the start and end
 * of the alert's stretch given as distances, map points, bearings and ratios, and its confirmation
 * count, last confirmation time and jam duration.
 */
package com.fenlerix.android.icoyote.services.forecast

import com.fenlerix.utils.commons.DateTime
import com.fenlerix.utils.commons.Distance
import com.fenlerix.utils.commons.Duration
import com.rennorex.location.LatLon

/**
 * As a data class, equality, hashing and copy use all fourteen properties, so two instances with
 * the same id but different confirmation counts are unequal.
 */
data class ForecastGuidanceAlertData(val id: String,
                                     val alertType: Int,
                                     val userRestitution: Int,
                                     val distanceStart: Distance,
                                     val distanceEnd: Distance,
                                     val highlightStartLatLon: LatLon,
                                     val highlightEndLatLon: LatLon,
                                     val highlightStartBearing: Int,
                                     val highlightEndBearing: Int,
                                     val distanceStartRatio: Double,
                                     val distanceEndRatio: Double,
                                     val confirmationNbr: Int,
                                     val lastConfirmationTime: DateTime,
                                     val jamDuration: Duration) {
}
