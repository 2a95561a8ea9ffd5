/*
 * Pairs a map position with the speed limit that applies there.
 */
package alertmodel

import app.measure.Speed2
import com.fenlerix.coyote.positioning.Position

data class AlertPointModel(val position: Position, val speedLimit: Speed2)
