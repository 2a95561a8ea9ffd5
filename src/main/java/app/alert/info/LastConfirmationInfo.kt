package app.alert.info

import app.measure.Duration

class LastConfirmationInfo(lastConfirmationDate: Duration) : AlertExtraInfo {
    /**
     * A negative duration shows "-- min" instead of a number.
     */
    override val text: String = "${if (lastConfirmationDate.isAtLeast(Duration.ZERO)) lastConfirmationDate.roundedMinutes else "--"} min"
}
