/*
 * Turns a display profile's list of requested extra information into display objects for one
 * alert, taking each needed field from the AlertEvent. The result has the same length and order as
 * the profile's list, so duplicates repeat and an empty profile gives an empty list. speedLimit
 * reaches only the recommended speed and reference speed entries.
 */
package com.fenlerix.androidCommons.model.extrainformation

import com.fenlerix.coyote.services.alertingprofile.display.profile.InformationToDisplay
import com.fenlerix.coyote.services.alerting.AlertEvent
import com.fenlerix.coyote.services.alertingprofile.display.DisplayProfile
import com.fenlerix.coyote.services.alertingprofile.display.profile.ExtraInformation
import com.fenlerix.utils.commons.Speed

fun buildExtraInformation(alertEvent: AlertEvent, displayProfile: DisplayProfile, speedLimit: Speed): List<InformationToDisplay> {
    return displayProfile.informationToBeDisplayed.map { extra ->
        when (extra) {
            ExtraInformation.CONFIRMATION_NUMBER -> ConfirmationNumberInformation(alertEvent.confirmationNumber)
            ExtraInformation.LAST_CONFIRMATION_DELAY -> LastConfirmationDelayInformation(alertEvent.duration)
            ExtraInformation.CROSSING_TIME -> CrossingTimeInformation(alertEvent.remainingTimeInJam)
            ExtraInformation.AVERAGE_SPEED -> AverageSpeedInformation(alertEvent.averageSpeed)
            ExtraInformation.RECOMMENDED_SPEED -> RecommendedSpeedInformation(alertEvent.recommendedSpeed, speedLimit)
            ExtraInformation.REFERENCE_SPEED -> ReferenceSpeedInformation(alertEvent.vigilanceAreaReferenceSpeed, speedLimit)
        }
    }
}
