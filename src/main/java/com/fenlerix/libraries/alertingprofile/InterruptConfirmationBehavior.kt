/*
 * Whether confirmation may be interrupted during overspeed.
 */
package com.fenlerix.libraries.alertingprofile

enum class InterruptConfirmationBehavior {
    NO_INTERRUPTION,
    INTERRUPT_DURING_OVERSPEED
}
