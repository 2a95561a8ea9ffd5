/*
 * Holds what a confirmation prompt shows (its title, icon URL and question label) plus its
 * interrupt behaviour.
 */
package com.fenlerix.coyote.services.confirmation

import com.fenlerix.coyote.services.alertingprofile.display.profile.InterruptConfirmationBehaviour

interface ConfirmationProfile {

    val interruptBehavior: InterruptConfirmationBehaviour

    val title : String
    val iconUrl: String
    val questionLabel : String
}
