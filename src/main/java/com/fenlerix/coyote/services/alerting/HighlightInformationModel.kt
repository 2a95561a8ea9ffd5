/*
 * Start and end of a highlighted stretch, each given as a heading-bearing position paired with a
 * distance.
 */
package com.fenlerix.coyote.services.alerting

import com.fenlerix.coyote.services.position.HeadingLatLonPosition
import com.fenlerix.utils.commons.Distance

data class HighlightInformationModel(
    val highlightLocationStart: HeadingLatLonPosition,
    val distanceStart: Distance,
    val highlightLocationEnd: HeadingLatLonPosition,
    val distanceEnd: Distance
)
