package com.fenlerix.android.app.confirmation

import com.fenlerix.libraries.alerting.model.ConfirmableAlertEvent

/**
 * Decides when a confirmation request must give way (the driver is over an alert's speed limit)
 * and tells its listener when that happens.
 */
interface AutoInterruptConfirmation {
    var listener: ConfirmationCallback?

    fun shouldInterrupt(confirmableAlertEvent: ConfirmableAlertEvent): Boolean

    /**
     * What the confirmation tells of the conditions it watches.
     */
    interface ConfirmationCallback
}
