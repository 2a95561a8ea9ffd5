package com.fenlerix.coyote.services.alertingprofile.display.profile

/**
 * For closable alerts, define when to display the close button
 * 0 = only manual (close allowed while alert displayed on screen)
 * 1 = auto (close allowed after end of alert, until confirmation is received)
 */
enum class ClosingBehaviour {
    /**
     * The declaration order matches the numeric codes 0 and 1 documented above, so keep this
     * order.
     */
    MANUAL_ONLY,
    AUTO
}
