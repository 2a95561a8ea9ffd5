/*
 * Contract for asking whether an alert should be interrupted, plus the callback fired when
 * interruption happens.
 */
package com.fenlerix.android.icoyote.confirmation

import com.fenlerix.libraries.alerting.model.ConfirmableAlertEvent

interface AutoInterruptAlertConfirmationDispatcher {
    fun shouldInterrupt(event: ConfirmableAlertEvent) : Boolean

    interface InterruptionListener {
        fun onInterrupted()
    }
}
