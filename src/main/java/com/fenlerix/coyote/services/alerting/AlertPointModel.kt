/*
 * Value-equal pair of a position and its speed limit, used as geometry points.
 */
package com.fenlerix.coyote.services.alerting

import com.fenlerix.coyote.positioning.Position
import com.fenlerix.utils.commons.Speed

data class AlertPointModel(val position: Position, val speedLimit: Speed)
