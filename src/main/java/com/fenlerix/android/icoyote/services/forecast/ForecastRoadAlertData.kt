/*
 * Immutable holder for one forecast alert's id, type, restitution value, start and end distances,
 * confirmation count, last confirmation time and jam duration.
 */
package com.fenlerix.android.icoyote.services.forecast

import com.fenlerix.utils.commons.DateTime
import com.fenlerix.utils.commons.Distance
import com.fenlerix.utils.commons.Duration

/**
 * Data-class equality and hashing cover all eight properties, not just id.
 */
data class ForecastRoadAlertData(val id: String,
                                 val alertType: Int,
                                 val userRestitution: Int,
                                 val distanceStart: Distance,
                                 val distanceEnd: Distance,
                                 val confirmationNbr: Int,
                                 val lastConfirmationTime: DateTime,
                                 val jamDuration: Duration) {
}
