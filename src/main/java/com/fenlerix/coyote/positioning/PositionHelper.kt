/*
 * Speed checks used by the tick handler: timestamp recency, speed reliability, and which speed to
 * use.
 */
package com.fenlerix.coyote.positioning

import com.fenlerix.coyote.positioning.model.DynamicMapPosition
import app.measure.Speed2

interface PositionHelper {
    fun isSpeedUnreliable(speed: Speed2, timestamp: Long) : Boolean
    fun isTimestampRecent(timestamp: Long) : Boolean
    fun selectSpeed(dynamicMapPosition: DynamicMapPosition, savedSpeed: Speed2) : Speed2
}
