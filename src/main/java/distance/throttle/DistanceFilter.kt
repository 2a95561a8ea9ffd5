package distance.throttle

import app.measure.Distance2

/**
 * Decides whether the distance left to the next manoeuvre is one at which the driver is told
 * about it.
 */
interface DistanceFilter {
    fun shouldAlert(distance: Distance2): Boolean
}
