package com.fenlerix.coyote.services.position

import com.fenlerix.coyote.positioning.Position

/** A [position] with its associated [heading] */
data class HeadingLatLonPosition(val position: Position, val heading: Double)
