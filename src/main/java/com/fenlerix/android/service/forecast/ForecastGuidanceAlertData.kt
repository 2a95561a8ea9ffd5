/*
 * Value holder for one guidance forecast alert. Beyond the road alert fields, it carries highlight
 * start and end positions, integer bearings and start and end distance ratios.
 */
package com.fenlerix.android.service.forecast

import com.rennorex.location.LatLon
import app.measure.Distance2
import app.measure.Duration2
import app.measure.Speed2
import app.measure.TimePoint

/**
 * As a data class, its equals, hashCode and copy cover all seventeen properties, including the
 * positions and ratios.
 */
data class ForecastGuidanceAlertData(val id: String,
                                     val alertType: Int,
                                     val userRestitution: Int,
                                     val distanceStart: Distance2,
                                     val distanceEnd: Distance2,
                                     val highlightStartLatLon: LatLon,
                                     val highlightEndLatLon: LatLon,
                                     val highlightStartBearing: Int,
                                     val highlightEndBearing: Int,
                                     val distanceStartRatio: Double,
                                     val distanceEndRatio: Double,
                                     val confirmationNbr: Int,
                                     val lastConfirmationTime: TimePoint,
                                     val jamDuration: Duration2,
                                     val averageSpeed: Speed2,
                                     val recommendedSpeed: Speed2,
                                     val vigilanceAreaReferenceSpeed: Speed2)
