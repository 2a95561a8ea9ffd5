package com.fenlerix.coyote.services.alerting

import com.fenlerix.utils.commons.Distance

/**
 * Value class that compares alerts based on the [alertWeight] of the alert
 * as first criteria, then by the [remainingDistance] as second criteria,
 * and finally by the unique id.
 */
data class AlertEventPriority(
    val alertWeight: Float,
    val remainingDistance: Distance,
    private val uniqueId: String
) : Comparable<AlertEventPriority> {

    /**
     * Never returns 0. A higher weight ranks greater whatever the distance. At equal weight, the
     * shorter distance ranks greater. At equal distance, the id decides, and identical ids give 1.
     */
    override fun compareTo(other: AlertEventPriority): Int {
        return if (
            (alertWeight > other.alertWeight)
            || (!(alertWeight < other.alertWeight)
                && (remainingDistance.isShorterThan(other.remainingDistance)
                    || (!remainingDistance.isLongerThan(other.remainingDistance)
                        && uniqueId >= other.uniqueId)))
        )
            1 else -1
    }
}
