/*
 * Shows the duration's rounded minutes, or "-- min" when it is below zero.
 */
package app.alert.info

import app.measure.Duration2

class LastConfirmationInfo(lastConfirmationDate: Duration2) : AlertExtraInfo {
    override val text: String = "${if (lastConfirmationDate.isAtLeast(Duration2.ZERO)) lastConfirmationDate.roundedMinutes else "--"} min"
}
