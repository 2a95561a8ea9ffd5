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
     * A higher weight ranks greater whatever the distance. At equal weight, the shorter distance
     * ranks greater. At equal distance, the id decides; 0 only when all three are equal.
     */
    override fun compareTo(other: AlertEventPriority): Int = when {
        alertWeight > other.alertWeight -> 1
        alertWeight < other.alertWeight -> -1
        remainingDistance.isShorterThan(other.remainingDistance) -> 1
        remainingDistance.isLongerThan(other.remainingDistance) -> -1
        else -> uniqueId.compareTo(other.uniqueId)
    }
}
