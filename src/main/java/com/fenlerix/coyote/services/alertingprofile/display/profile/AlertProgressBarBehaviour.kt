package com.fenlerix.coyote.services.alertingprofile.display.profile

/**
 * How the progress bar fills. The two ALWAYS values never move.
 */
enum class AlertProgressBarBehaviour {
    ALWAYS_EMPTY,
    ALWAYS_FULL,
    PROGRESS_POSITIVE, // going from 0 to 100%
    PROGRESS_NEGATIVE // going from 100% to 0
}
