/*
 * Value holder for one road forecast alert: distances, confirmations, jam duration and speeds,
 * without the highlight positions of the guidance variant.
 */
package com.fenlerix.android.service.forecast

import app.measure.Distance2
import app.measure.Duration2
import app.measure.Speed2
import app.measure.TimePoint

/**
 * Its equals, hashCode and copy cover all eleven properties.
 */
data class ForecastRoadAlertData(val id: String,
                                 val alertType: Int,
                                 val userRestitution: Int,
                                 val distanceStart: Distance2,
                                 val distanceEnd: Distance2,
                                 val confirmationNbr: Int,
                                 val lastConfirmationTime: TimePoint,
                                 val jamDuration: Duration2,
                                 val averageSpeed: Speed2,
                                 val recommendedSpeed: Speed2,
                                 val vigilanceAreaReferenceSpeed: Speed2)
