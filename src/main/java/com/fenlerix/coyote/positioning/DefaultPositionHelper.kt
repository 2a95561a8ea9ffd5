/*
 * Judges whether a speed can be trusted and picks which speed to report, using a one-second
 * recency window and a 10 km/h floor.
 */
package com.fenlerix.coyote.positioning

import com.fenlerix.coyote.positioning.model.DynamicMapPosition
import com.fenlerix.utils.commons.Duration
import app.measure.Speed2

class DefaultPositionHelper  : PositionHelper {
    override fun isSpeedUnreliable(speed: Speed2, timestamp: Long) : Boolean
            = isTimestampRecent(timestamp) || speed.metersPerSecond < 10 / 3.6f

    override fun selectSpeed(dynamicMapPosition: DynamicMapPosition, savedSpeed: Speed2): Speed2 {
        val currentSpeed = if (dynamicMapPosition.hasSpeed()) dynamicMapPosition.speed else Speed2.ZERO
        // The check truncates before comparing, so a saved speed of -0.5 m/s becomes 0 and is
        // kept; only values at or below -1 m/s fall back to currentSpeed.
        val refSpeed = if(savedSpeed.metersPerSecond.toInt() >= 0) savedSpeed else currentSpeed
        val speed =
            if (isTimestampRecent(dynamicMapPosition.time.millis)) {
                refSpeed
            } else if (refSpeed.metersPerSecond < 10 / 3.6f) {
                Speed2.ZERO
            } else {
                refSpeed
            }
        return speed
    }

    override fun isTimestampRecent(timestamp: Long)
        = System.currentTimeMillis() - timestamp < delay.millis

    companion object {
        private val delay = Duration.ofSeconds(1)
    }
}
