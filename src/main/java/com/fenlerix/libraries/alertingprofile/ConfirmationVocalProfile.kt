package com.fenlerix.libraries.alertingprofile

/**
 * Reached through the nullable confirmationVocalProfile of AlertConfirmationProfile.
 */
interface ConfirmationVocalProfile {
    /**
     * Get the typed confirm phrase
     */
    val question: String

}
