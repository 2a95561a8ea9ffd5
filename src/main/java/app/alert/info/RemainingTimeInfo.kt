package app.alert.info

import app.measure.Duration

class RemainingTimeInfo(remainingTimeInJam: Duration): AlertExtraInfo {
    /**
     * Only the rounded minutes are shown, for example "12 min".
     */
    override val text: String = "${remainingTimeInJam.roundedMinutes} min"
}
