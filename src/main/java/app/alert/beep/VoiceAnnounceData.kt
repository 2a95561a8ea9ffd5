/*
 * Holds the values for one voice announcement: a distance and its unit, several speeds and a
 * crossing time. Only speed and userSpeed may be null.
 */
package app.alert.beep

import app.measure.Distance2
import app.measure.Duration2
import app.measure.Speed2
import com.fenlerix.utils.commons.DistanceUnit

data class VoiceAnnounceData(
        val distance: Distance2,
        val speed: Speed2?,
        val unit: DistanceUnit,
        val averageSpeed: Speed2,
        val crossingTime: Duration2,
        val recommendedSpeed: Speed2,
        val referenceSpeed: Speed2,
        val userSpeed: Speed2?
)
