/*
 * Builds the two notification texts for a vigilance area and also serves as the pending-intent
 * factory for car app intents. formatAlert turns the display profile's requested extra information
 * into info objects and joins their texts. formatAlertDetails flattens the label and appends a
 * localized distance when that distance is not negative.
 */
package com.fenlerix.android.automotive.androidauto.ui.alerting

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.car.app.notification.CarPendingIntent
import app.map.symbols.PendingIntentFactory
import app.alert.info.AlertExtraInfo
import app.alert.info.AlertExtraInfoResources
import app.alert.info.AverageSpeedInfo
import app.alert.info.CountInfo
import app.alert.info.LastConfirmationInfo
import app.alert.info.RecommendedSpeedInfo
import app.alert.info.ReferenceSpeedInfo
import app.alert.info.RemainingTimeInfo
import app.alerts.profile.AlertProfileDisplay
import app.distance.DistanceUtils
import app.measure.Distance2
import alertmodel.VigilanceArea
import com.fenlerix.coyote.services.alertingprofile.display.profile.ExtraInformation
import country.CountryCodeProvider

class DefaultAlertTextBuilder : AlertTextFormatter, PendingIntentFactory {

    // Car-app pending intents for the notifications' actions (the controller factory passes this builder as their factory).
    override fun create(context: Context, intent: Intent, flags: Int): PendingIntent =
        CarPendingIntent.getCarApp(context, 15243, intent, flags)

    override fun formatAlert(
        alertExtraInfoResources: AlertExtraInfoResources,
        alertEvent: VigilanceArea,
        displayProfile: AlertProfileDisplay
    ): String {
        // Maps each requested kind, in the profile's order, to an info object that reads the
        // matching alert field. The when has no else branch, so it must name every
        // ExtraInformation value.
        return displayProfile.getInformationToBeDisplayed().map {
            when (it) {
                ExtraInformation.CONFIRMATION_NUMBER -> CountInfo(
                    alertExtraInfoResources,
                    alertEvent.confirmationNumber
                )

                ExtraInformation.LAST_CONFIRMATION_DELAY -> LastConfirmationInfo(alertEvent.remainingTime)
                ExtraInformation.CROSSING_TIME -> RemainingTimeInfo(alertEvent.remainingTimeInJam)
                ExtraInformation.AVERAGE_SPEED -> AverageSpeedInfo(
                    alertExtraInfoResources,
                    alertEvent.averageSpeed
                )

                ExtraInformation.RECOMMENDED_SPEED -> RecommendedSpeedInfo(
                    alertExtraInfoResources,
                    alertEvent.recommendedSpeed,
                    alertEvent.speedLimit
                )

                ExtraInformation.REFERENCE_SPEED -> ReferenceSpeedInfo(
                    alertExtraInfoResources,
                    alertEvent.vigilanceAreaReferenceSpeed,
                    alertEvent.speedLimit
                )
            }
        }.fold("") { result: String, info: AlertExtraInfo ->
            // Texts are joined with " - "; infos without text are skipped
            info.text?.let { t: String ->
                StringBuilder(result).apply {
                    // Example: texts "3", null and "50 km/h" give "3", then "3" unchanged, then "3
                    // - 50 km/h", and an empty list gives "". An empty-string text leaves the
                    // result empty, so the next text gets no separator.
                    append(if (result.isNotEmpty()) " - " else "")
                    append(t)
                }.toString()
            } ?: result
        }
    }

    override fun formatAlertDetails(label: String, distance: Distance2, countryService: CountryCodeProvider): String {
        // The country code selects both the number format and the unit label. Example: label
        // "Speed\ncamera" with a distance formatted "300" in "m" gives "Speed camera - 300 m",
        // while a negative distance gives "Speed camera".
        val subtitle = distance
            .takeIf { distance.isNotNegative() }
            ?.run { " - " +
                    "${DistanceUtils.formatDistance(this@run, countryService.getCountryCode())} " +
                    "${DistanceUtils.unitLabel(this@run, countryService.getCountryCode())}" }
            ?: ""
        return label.replace('\n', ' ') + subtitle
    }
}
