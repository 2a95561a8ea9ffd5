/*
 * Builds display items from one vigilance-area alert, in the order the display profile asks for
 * them. Only the recommended-speed and reference-speed items also receive the current speed limit.
 */
package alert.information

import app.alerts.profile.AlertProfileDisplay
import app.measure.Speed2
import alertmodel.VigilanceArea
import com.fenlerix.coyote.services.alertingprofile.display.profile.ExtraInformation
import com.fenlerix.coyote.services.alertingprofile.display.profile.InformationToDisplay

object ExtraInformationFactory {
    fun buildInformation(alertEvent : VigilanceArea, displayProfile: AlertProfileDisplay, speedLimit : Speed2): List<InformationToDisplay> {
        // Builds one item per requested entry, so the result has the same length and order as
        // informationToBeDisplayed. A duplicated entry yields two items, and an empty profile
        // yields an empty list.
        return displayProfile.informationToBeDisplayed.map {
            // This when is used as a value and has no else branch, so a new ExtraInformation
            // constant needs a case here before the code compiles.
            when (it) {
                ExtraInformation.CONFIRMATION_NUMBER -> ConfirmationInformation(alertEvent.confirmationNumber)
                ExtraInformation.LAST_CONFIRMATION_DELAY -> LastConfirmationInfo(alertEvent.remainingTime)
                ExtraInformation.CROSSING_TIME -> RemainingTimeInfo(alertEvent.remainingTimeInJam)
                ExtraInformation.AVERAGE_SPEED -> AverageSpeedInfo(alertEvent.averageSpeed)
                ExtraInformation.RECOMMENDED_SPEED -> RecommendedSpeedInfo(alertEvent.recommendedSpeed, speedLimit)
                ExtraInformation.REFERENCE_SPEED -> ReferenceSpeedInfo(alertEvent.vigilanceAreaReferenceSpeed, speedLimit)
            }
        }
    }
}
