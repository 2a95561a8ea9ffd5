package app.position.speed

import com.fenlerix.coyote.positioning.model.DynamicMapPosition

import app.measure.Duration2
import app.measure.Speed2

class SpeedFilter : PositionValidator {

    /**
     * A negative saved speed means none was recorded. The location speed is used instead, or zero
     * if there is none. For example, saved -1 with a position 2 s old at 8 km/h gives zero.
     */
    fun filterSpeed(dynamicMapPosition: DynamicMapPosition, savedSpeed: Speed2): Speed2 {
        val locationSpeed: Speed2 = if (dynamicMapPosition.hasSpeed()) dynamicMapPosition.speed else Speed2.ZERO
        var finalSpeed = savedSpeed

        // Priority 1: use current location speed if no previous saved speed recorded
        if (finalSpeed.truncatedKilometersPerHour < 0) {
            finalSpeed = locationSpeed
        }

        // Priority 2: if the position is too old and the speed is low, use 0
        if (!isRecent(dynamicMapPosition.time.millis) && finalSpeed.truncatedKilometersPerHour < MIN_SPEED_REMOVAL_THRESHOLD) {
            finalSpeed = Speed2.ZERO
        }

        return finalSpeed
    }

    fun isReliable(speed: Speed2, time: Long) : Boolean {
        return isRecent(time) || speed.truncatedKilometersPerHour < MIN_SPEED_REMOVAL_THRESHOLD
    }

    fun isRecent(time: Long) : Boolean {
        // A position is recent when it is under one second old. A future timestamp also counts as
        // recent.
        return System.currentTimeMillis() - time < MAX_AGE.millis
    }

    companion object {
        private val MAX_AGE: Duration2 = Duration2.ofSeconds(1)
        // Below this speed, a position is used even if it was received a while ago.
        const val MIN_SPEED_REMOVAL_THRESHOLD = 10
    }
}
