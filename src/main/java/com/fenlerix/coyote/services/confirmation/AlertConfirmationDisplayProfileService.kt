/*
 * Supplies the confirmation view's question, title and icon URL for an alert type by reading the
 * matching field from the confirmationProfile of the event profile that AlertingProfileFacade
 * returns for that type.
 */
package com.fenlerix.coyote.services.confirmation

import com.fenlerix.coyote.model.alerting.AlertType
import com.fenlerix.coyote.services.alertingprofile.AlertingProfileFacade

class AlertConfirmationDisplayProfileService(private val alertingProfileFacade: AlertingProfileFacade) : ConfirmationDisplayService {

    override fun questionLabelFor(alertType: AlertType): String {
        // Each getter fetches the profile again with 0 as the second argument, so nothing is
        // cached between the three calls.
        val profile = alertingProfileFacade.getAlertEventProfile(alertType, 0)
        return profile.confirmationProfile.questionLabel
    }

    override fun titleFor(alertType: AlertType): String {
        val profile = alertingProfileFacade.getAlertEventProfile(alertType, 0)
        return profile.confirmationProfile.title
    }

    override fun iconUrlFor(alertType: AlertType): String {
        val profile = alertingProfileFacade.getAlertEventProfile(alertType, 0)
        return profile.confirmationProfile.iconUrl
    }

}
