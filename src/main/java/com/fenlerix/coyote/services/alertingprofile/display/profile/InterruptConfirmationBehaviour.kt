package com.fenlerix.coyote.services.alertingprofile.display.profile

/**
 * Define when the alert can be interrupted.
 * By default, an alert is open until time to cross have passed.
 * For alerts such as risk zone, we can enable it to be interrupted by a later overspeed alert (provided that an average speed is known)
 */
enum class InterruptConfirmationBehaviour {
    NO_INTERRUPTION,
    /**
     * Only an overspeed alert arriving later can interrupt. Any other alert leaves this one open.
     */
    INTERRUPT_DURING_OVERSPEED
}
