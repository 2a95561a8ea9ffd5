package com.fenlerix.coyote.services.alertingprofile.display.profile

/**
 * Extra information to display inside template1.
 * Need to be defined in priority order (when 2 keys are configured, only 1 is displayed, the most important one).
 */
enum class ExtraInformation {
    /**
     * Declared from highest to lowest priority. Reordering changes which item is shown.
     */
    CONFIRMATION_NUMBER,
    LAST_CONFIRMATION_DELAY,
    CROSSING_TIME,
    AVERAGE_SPEED,
    RECOMMENDED_SPEED,
    REFERENCE_SPEED
}
