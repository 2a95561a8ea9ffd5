package alertmodel

import app.measure.Distance2

/**
 * Represents Priority of an alert.
 *
 * @param alertWeight       Lower value means higher priority
 * @param remainingDistance Distance left to the alert location
 * @param uniqueId          Identifier compared last, lower value is higher priority
 */
data class AlertEventPriority(val alertWeight: Float, val remainingDistance: Distance2, val uniqueId: String) : Comparable<AlertEventPriority> {

    /**
     * Lower weight sorts first. On equal weight, the shorter remaining distance sorts after the
     * longer. uniqueId decides last, and this returns 0 only when all three are equal.
     */
    override fun compareTo(other: AlertEventPriority): Int {
        if (alertWeight > other.alertWeight) {
            return 1
        }
        if (alertWeight < other.alertWeight) {
            return -1
        }
        if (remainingDistance.isLessThan(other.remainingDistance)) {
            return 1
        }
        if (remainingDistance.isGreaterThan(other.remainingDistance)) {
            return -1
        }
        return uniqueId.compareTo(other.uniqueId)
    }
}
