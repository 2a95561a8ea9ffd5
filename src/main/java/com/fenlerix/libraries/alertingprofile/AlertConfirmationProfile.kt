/*
 * Describes how an alert asks the user for confirmation: labels, icon, color, optional vocal
 * profile and overspeed interruption behavior.
 */
package com.fenlerix.libraries.alertingprofile

import com.fenlerix.libraries.common.Color

interface AlertConfirmationProfile {
    /**
     * The only mutable member, and nullable, so a vocal profile can be assigned or cleared after
     * the profile exists.
     */
    var confirmationVocalProfile: ConfirmationVocalProfile?

    val label: String

    val questionLabel: String

    val iconUrl: String

    val alertColor: Color

    val interruptBehavior: InterruptConfirmationBehavior

}
