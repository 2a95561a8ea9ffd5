/*
 * Immutable holder of remaining distance and duration, an optional arrival time and a traffic
 * level, exposed through TrafficStatus getters. getMapState returns the duration, getOverlay the
 * arrival time or null, and getOverlayConfig the distance.
 */
package app.guidance.eta

import app.measure.Distance2
import app.measure.Duration2
import app.measure.TimePoint
import com.fenlerix.coyote.utils.TrafficLevelComputer

data class DefaultGuidanceEtaEntity(
    private val remainingDistance: Distance2,
    private val remainingDuration: Duration2,
    private val arrivalDateTime: TimePoint?,
    private val trafficLevel: TrafficLevelComputer.TrafficLevel
) : TrafficStatus {
    override fun getMapState(): Duration2 = remainingDuration

    override fun getTrafficLevel(): TrafficLevelComputer.TrafficLevel = trafficLevel

    override fun getOverlay(): TimePoint? = arrivalDateTime

    override fun getOverlayConfig(): Distance2 = remainingDistance
}
