/*
 * Holds the start and end of a highlighted stretch, each as a heading position plus a distance.
 */
package alertmodel

import app.measure.Distance2
import com.fenlerix.coyote.services.position.HeadingLatLonPosition

data class HighlightInformationModel(
    val highlightLocationStart: HeadingLatLonPosition,
    val distanceStart: Distance2,
    val highlightLocationEnd: HeadingLatLonPosition,
    val distanceEnd: Distance2
)
