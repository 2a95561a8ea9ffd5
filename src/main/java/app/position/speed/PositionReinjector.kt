/*
 * Turns the last valid position into a dispatched one. SpeedFilter chooses the speed from the
 * saved speed or the position's own. The position is dropped when it is older than the filter's
 * age limit while its speed is still 10 km/h or more. Otherwise a copy carrying the chosen speed,
 * with server time when stale, is logged and passed to dispatchRawPosition.
 */
package app.position.speed

import com.fenlerix.coyote.positioning.model.DynamicMapPosition
import com.fenlerix.coyote.positioning.model.MutableDynamicMapPosition
import com.fenlerix.logger.LogCategory

import alerting.AlertingDataSource
import app.measure.Speed2
import app.measure.TimePoint
import log.LogDelegate

import kotlin.math.min

class PositionReinjector(
        private val serverTimeService: AlertingDataSource,
        private val speedFilter: PositionValidator?
    ) : SmoothedPositionSink {

    /**
     * Invalid positions produce nothing. Example: a position 3 s old with a saved 50 km/h fails
     * isReliable and is not sent; the same position at 5 km/h is filtered to zero, passes, and is
     * sent with server time.
     */
    override fun publish(lastValidLocation: DynamicMapPosition,
                         rawPosition: DynamicMapPosition,
                         positionReinjectorListener: RawPositionDispatcher,
                         rawSpeedSaved: Speed2) {
        if (lastValidLocation.isValid) {
            val savedSpeedTimestamp = lastValidLocation.getTime().millis
            val finalSpeed = (speedFilter as SpeedFilter).filterSpeed(lastValidLocation, rawSpeedSaved)

            if (speedFilter.isReliable(finalSpeed, savedSpeedTimestamp)) {
                // Create a new position object with final speed
                val finalPosition = MutableDynamicMapPosition(lastValidLocation)

                // Use server time if location is not recent anymore
                if (!(speedFilter as SpeedFilter).isRecent(lastValidLocation.getTime().millis)) {
                    // The clock is read again here, so staleness is judged at this moment, not at
                    // the time of the reliability check.
                    finalPosition.setTime(TimePoint.fromMillis(serverTimeService.getServerTime().millis))
                }

                finalPosition.setSpeed(finalSpeed)

                // Logging position and displayed speed
                val speedDisplayed = finalSpeed.truncatedKilometersPerHour.toString()
                // The logged accuracy is the smaller of the latitude and longitude accuracies.
                val accuracyDisplayed = min(finalPosition.latitudeAccuracy,finalPosition.longitudeAccuracy).toString()
                val positionDisplayed = "${finalPosition.getLatitude()};${finalPosition.getLongitude()}"
                LogDelegate.logWithParams(LogCategory.GPS, "onTick", mapOf("speed" to speedDisplayed, "accuracy" to accuracyDisplayed, "position" to positionDisplayed))

                positionReinjectorListener.dispatchRawPosition(finalPosition)
            }
        }
    }
}
