/*
 * Decides whether a distance reading raises an alert. A call made at least two seconds after the
 * previous one passes only when the distance falls in a band around one of four targets.
 */
package distance.throttle

import app.measure.Distance2
import app.measure.Duration2
import app.measure.TimePoint

class TimedDistanceFilter : DistanceFilter {
    private var lastTime = TimePoint.EPOCH;

    override fun shouldAlert(distance: Distance2): Boolean {
        val now = TimePoint.now()
        val delta = Duration2.ofMillis(now.millis - lastTime.millis)
        // Updated on every call, so a rejected early call also restarts the two-second wait.
        lastTime = now
        if (delta.isAtLeast(Duration2.ofSeconds(2))) {
            val meters = distance.meters
            return (meters in 1901..2099 // alerte à 2000m
                    || meters in 901..1099 // alerte à  1000m
                    || meters in 451..549 // alerte à     500m
                    || meters in 131..179) // alerte à  150m
        }
        return false
    }
}
