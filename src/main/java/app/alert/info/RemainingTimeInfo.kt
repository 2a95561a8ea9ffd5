/*
 * Formats the remaining jam duration as rounded minutes, e.g. "12 min".
 */
package app.alert.info

import app.measure.Duration2

class RemainingTimeInfo(remainingTimeInJam: Duration2): AlertExtraInfo {
    override val text: String = "${remainingTimeInJam.roundedMinutes} min"
}
