package com.fenlerix.coyote.services.alertingprofile.display.profile

/**
 * Define which opening behaviour must be applied for closable alerts.
 * 0 = auto
 * 1 = stay reduced tile
 */
enum class OpeningBehaviour {
    /**
     * The declaration order matches the numeric codes 0 and 1 documented above, so keep this
     * order.
     */
    AUTO,
    STAY_REDUCED_TILE
}
