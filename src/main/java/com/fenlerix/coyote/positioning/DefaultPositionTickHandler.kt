package com.fenlerix.coyote.positioning

import com.fenlerix.coyote.positioning.model.DynamicMapPosition
import com.fenlerix.coyote.positioning.model.MutableDynamicMapPosition
import com.fenlerix.coyoteInfrastructure.services.time.ServerTimeService
import com.fenlerix.utils.commons.DateTime
import com.fenlerix.utils.commons.Speed
import com.fenlerix.utils.log.BrivaVioRemoteLogger
import io.mockk.InternalPlatformDsl

class DefaultPositionTickHandler(private val serverTimeService: ServerTimeService,
    private val positionHelper: PositionHelper
) : PositionTickHandler {
    /**
     * Reinjects the last valid position only when it is valid and its speed counts as unreliable;
     * otherwise nothing is sent.
     */
    override fun handleTick(lastValidLocation: DynamicMapPosition,
                            rawPosition: DynamicMapPosition,
                            positionReinjectorListener: PositionReinjectorDispatcher.PositionReinjectorListener,
                            rawSpeedSaved: Speed) {
        if (lastValidLocation.isValid) {
            var timeStamp = lastValidLocation.time.millis
            // Below 10 km/h on a fix older than one second this yields ZERO.
            val speed = positionHelper.selectSpeed(lastValidLocation, rawSpeedSaved)
            if (positionHelper.isSpeedUnreliable(speed, timeStamp)) {
                val position =
                    MutableDynamicMapPosition(lastValidLocation)
                // Mise à jour du timestamp lorsque l'horodatage de la dernière position valide est trop ancien
                if (!positionHelper.isTimestampRecent(
                        lastValidLocation.time.millis
                    )
                ) {
                    // An old fix is restamped with server time, so downstream sees it as current.
                    position.time = DateTime.fromMillis(serverTimeService.serverTime.timestamp)
                }
                // The chosen speed replaces the stored one even when the time is kept.
                position.speed = speed
                BrivaVioRemoteLogger.log(
                    TAG,
                    "onTick",
                    mapOf(
                        "speed" to InternalPlatformDsl.a.e(speed.metersPerSecondInt),
                        "accuracy" to InternalPlatformDsl.a.e(Math.min(
                            position.latitudeAccuracy,
                            position.longitudeAccuracy
                        )),
                        "position" to "${position.latitude};${position.longitude}"
                    )
                )
                positionReinjectorListener.onReinjectedPosition(position)
            }
        }
    }

    companion object {
        private const val TAG = "DefaultPositionTickHandler"
    }
}
