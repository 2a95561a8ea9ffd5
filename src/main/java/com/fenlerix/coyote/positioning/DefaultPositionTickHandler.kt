/*
 * On each tick, reinjects the last valid position when PositionHelper judges its selected speed
 * unreliable. The speed comes from selectSpeed. If the fix is older than the recency window, its
 * time is set to server time. The chosen speed is written onto the new position, the event is
 * logged remotely, and the listener receives the position. Invalid positions and trusted speeds
 * produce no output.
 */
package com.fenlerix.coyote.positioning

import com.fenlerix.coyote.positioning.model.DynamicMapPosition
import com.fenlerix.coyote.positioning.model.MutableDynamicMapPosition
import com.fenlerix.coyoteInfrastructure.services.time.ServerTimeService
import app.measure.Speed2
import app.measure.TimePoint
import com.fenlerix.utils.log.BrivaVioRemoteLogger

class DefaultPositionTickHandler(private val serverTimeService: ServerTimeService,
    private val positionHelper: PositionHelper
) : PositionTickHandler {
    override fun handleTick(lastValidLocation: DynamicMapPosition,
                            rawPosition: DynamicMapPosition,
                            positionReinjectorListener: PositionReinjectorDispatcher.PositionReinjectorListener,
                            rawSpeedSaved: Speed2) {
        if (lastValidLocation.isValid) {
            var timeStamp = lastValidLocation.time.millis
            val speed = positionHelper.selectSpeed(lastValidLocation, rawSpeedSaved)
            // With DefaultPositionHelper, a 3-second-old fix at 2 m/s has its speed set to zero,
            // is judged unreliable, and is reinjected with server time.
            if (positionHelper.isSpeedUnreliable(speed, timeStamp)) {
                val position =
                    MutableDynamicMapPosition(lastValidLocation)
                // Mise à jour du timestamp lorsque l'horodatage de la dernière position valide est trop ancien
                if (!positionHelper.isTimestampRecent(
                        lastValidLocation.time.millis
                    )
                ) {
                    // Only stale fixes get the server time; recent ones keep their own time.
                    position.time = TimePoint.fromMillis(serverTimeService.serverTime.millis)
                }
                position.speed = speed
                BrivaVioRemoteLogger.log(
                    TAG,
                    "onTick",
                    mapOf(
                        "speed" to speed.metersPerSecond.toInt().toString(),
                        "accuracy" to Math.min(
                            position.latitudeAccuracy,
                            position.longitudeAccuracy
                        ).toString(),
                        "position" to "${position.latitude};${position.longitude}"
                    )
                )
                // The listener is called only after the log call returns.
                positionReinjectorListener.onReinjectedPosition(position)
            }
        }
    }

    companion object {
        private const val TAG = "DefaultPositionTickHandler"
    }
}
