package com.fenlerix.coyote.positioning

import com.fenlerix.coyote.positioning.model.DynamicMapPosition
import com.fenlerix.utils.commons.Speed

/**
 * Checks that decide whether a position tick is reinjected.
 */
interface PositionHelper {
    fun isSpeedUnreliable(speed: Speed, timestamp: Long) : Boolean
    fun isTimestampRecent(timestamp: Long) : Boolean
    fun selectSpeed(dynamicMapPosition: DynamicMapPosition, savedSpeed: Speed) : Speed
}
