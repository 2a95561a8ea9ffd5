/*
 * Describes how an alert confirmation is presented: title, icon, question label and interrupt
 * behaviour. Vocal confirmation has an on/off flag, and a separate getter returns its
 * VocalConfirmationProfile.
 */
package com.fenlerix.coyote.services.alertingprofile.confirmation

import com.fenlerix.coyote.services.alertingprofile.display.profile.InterruptConfirmationBehaviour
import com.fenlerix.coyote.services.confirmation.VocalConfirmationProfile

interface ConfirmationProfile {
    val id: Int
    val title: String
    val iconUrl: String
    val questionLabel: String
    val interruptBehavior: InterruptConfirmationBehaviour
    val isVocalConfirmationEnabled: Boolean
    fun getVocalConfirmation(): VocalConfirmationProfile
}
