package com.fenlerix.android.app.confirmation

/**
 * Told when the driver goes over the speed limit of the alert being confirmed.
 */
interface CongestionHandler : AutoInterruptConfirmation.ConfirmationCallback {
    fun onSpeedLimitExceeded()
}
