package alertmodel

import app.measure.Distance2
import app.positioning.source.Location2

/**
 * Start and end of a highlighted stretch, each given as a location and a distance.
 */
data class HighlightInformationModel(
    val highlightLocationStart: Location2,
    val distanceStart: Distance2,
    val highlightLocationEnd: Location2,
    val distanceEnd: Distance2
)
