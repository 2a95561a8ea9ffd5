/*
 * Turns alert events into heads-up car notifications and removes them again when the alerts go
 * away. Alerts already active at construction are merged with new and updated alerts into one
 * stream, and each is shown through showAlertNotification. Removed alerts cancel their
 * notification. Both paths key the notification on event.id.hashCode(), so an update replaces the
 * same notification and a removal clears it. A separate interruptor stream sets a flag that stops
 * new notifications from being shown, while removals keep cancelling. All three subscriptions
 * share one CompositeDisposable that destroy() releases.
 */
package com.fenlerix.android.automotive.androidauto.data.background

import android.app.NotificationManager
import android.content.Context
import android.content.Intent

import androidx.car.app.notification.CarAppExtender
import androidx.core.app.NotificationCompat

import com.fenlerix.android.R
import com.fenlerix.android.automotive.androidauto.data.AndroidAutoController
import com.fenlerix.android.automotive.androidauto.data.extraInformation.AlertExtraInfoResources
import com.fenlerix.android.automotive.androidauto.data.extraInformation.AverageSpeedContent
import com.fenlerix.android.automotive.androidauto.data.extraInformation.ConfirmationNumberContent
import com.fenlerix.android.automotive.androidauto.data.extraInformation.CrossingTimeContent
import com.fenlerix.android.automotive.androidauto.data.extraInformation.LastConfirmationDelayContent
import com.fenlerix.android.automotive.androidauto.data.extraInformation.RecommendedSpeedContent
import com.fenlerix.android.automotive.androidauto.data.extraInformation.ReferenceSpeedContent
import com.fenlerix.android.automotive.androidauto.data.notification.AlertNotificationInterruptor
import com.fenlerix.android.automotive.androidauto.ui.utils.IntentProvider
import com.fenlerix.android.icoyote.controller.AlertNotificationGenerator
import com.fenlerix.android.icoyote.controller.NotificationNotifierService
import com.fenlerix.android.service.alertingprofile.display.FallbackDisplayProfile
import com.fenlerix.androidCommons.services.country.CountryService
import com.fenlerix.coyote.services.alerting.AlertEvent
import com.fenlerix.coyote.services.alerting.AlertingFacade
import com.fenlerix.coyote.services.alertingprofile.display.AlertDisplayProfileRepository
import com.fenlerix.coyote.services.alertingprofile.display.DisplayProfile
import com.fenlerix.coyote.services.alertingprofile.display.profile.ExtraInformation
import com.fenlerix.coyote.utils.DistanceHelper
import com.fenlerix.utils.commons.Distance

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import org.slf4j.Logger
import org.slf4j.LoggerFactory

class AndroidAutoAlertNotificationController(
    private val appContext: Context,
    private val notifierService: NotificationNotifierService,
    private val profileRepository: AlertDisplayProfileRepository,
    private val countryService: CountryService,
    private val notificationGenerator: AlertNotificationGenerator,
    private val extraInfoResources: AlertExtraInfoResources,
    private val intentProvider: IntentProvider,
    alertNotificationInterruptor: AlertNotificationInterruptor,
    alertingFacade: AlertingFacade
) : AndroidAutoController {

    private val logger: Logger = LoggerFactory.getLogger("AlertNotification")

    private val disposables: CompositeDisposable = CompositeDisposable()
    /**
     * Written on whichever thread the interruptor emits on, since that subscription has no
     * observeOn, and read on the thread the alert streams observe on, so writes must be visible
     * across threads.
     */
    @Volatile
    private var isInterrupted: Boolean = false

    init {
        // The activeAlerts snapshot is read once, here, so alerts already running when the
        // controller is built are shown too. An onError ends its subscription after logging, and
        // no later alerts or removals reach this controller through that stream.
        disposables.addAll(
            Observable.fromIterable(alertingFacade.activeAlerts)
                .mergeWith(alertingFacade.observeUpdatedAlerts())
                .mergeWith(alertingFacade.observeNewAlerts())
                .observeOn(Schedulers.a())
                .subscribe(
                    { showAlertNotification(it) },
                    { logAlertError(it) }
                ),
            alertingFacade.observeRemovedAlerts()
                .observeOn(Schedulers.a())
                .subscribe(
                    { cancelNotification(it) },
                    { logAlertProfileError(it) }
                ),
            alertNotificationInterruptor.observeInterruptions()
                .subscribe {
                    // While true, showAlertNotification drops incoming events, but notifications
                    // already posted stay until their alert is removed.
                    isInterrupted = it
                }
        )
    }

    override fun destroy() {
        // Disposing stops all three subscriptions at once, and a disposed CompositeDisposable
        // immediately disposes anything added to it later, so the controller cannot be restarted.
        disposables.dispose()
    }

    private fun logAlertError(throwable: Throwable) {
        logger.error(throwable.message)
    }

    private fun logAlertProfileError(throwable: Throwable) {
        logger.error(throwable.message)
    }

    private fun cancelNotification(event: AlertEvent) {
        // Uses the same hashCode id that show() posted under, so the cancel reaches the matching
        // notification.
        notifierService.cancelNotification(event.id.hashCode())
    }

    private fun showAlertNotification(event: AlertEvent) {
        val alertProfile = profileRepository.getDisplayProfile(event.poiId, event.userRestitutionId)
        // An event whose profile is a FallbackDisplayProfile, or that arrives while interrupted,
        // is only logged and never shown.
        if (alertProfile !is FallbackDisplayProfile && !isInterrupted) {
            val notificationData = NotificationData(
                title = buildNotificationTitle(alertProfile, event.distanceToEnd),
                content = buildNotificationContent(alertProfile, event),
                iconUrl = alertProfile.iconUrl
            )
            // Re-posting under an existing id replaces that notification instead of adding a
            // second one.
            notificationData.show(event.id.hashCode())
        } else {
            logger.error("Can't display notification for empty profile ${alertProfile.id3}")
        }
    }

    /**
     * Builds a broadcast PendingIntent for DeepLinkNotificationReceiver with the open-app action,
     * which that receiver turns into startCarApp(intent, false). The request code is fixed, so
     * every alert notification shares the same PendingIntent.
     */
    private fun NotificationData.show(id: Int) {
        logger.debug("Display notification $id: \n$title\n$content")

        val intent = Intent(appContext, DeepLinkNotificationReceiver::class.java).apply {
            action = "com.fenlerix.navigation.INTENT_ACTION_NAV_NOTIFICATION_OPEN_APP"
        }

        val pendingIntent = intentProvider.getBroadcastIntent(
            appContext,
            15243,
            intent,
            0
        )

        // setOnlyAlertOnce(true) keeps repeated updates of one alert id from sounding again, and
        // CarAppExtender adds the car-side title, text, tap action and icon.
        val notification = notificationGenerator.createAlertNotificationBuilder(
            title,
            content,
            iconUrl,
            notifierService.getAlertChannelId(),
            addClose = false,
            isHeadsUp = true
        )
            .setCategory(NotificationCompat.CATEGORY_STATUS)
            .setOnlyAlertOnce(true)
            .setOngoing(false)
            .extend(
                CarAppExtender.Builder()
                    .b(pendingIntent)
                    .d(title)
                    .c(content)
                    .f(NotificationManager.IMPORTANCE_HIGH)
                    .g(R.drawable.icon_coyote_android_auto)
                    .a()
            )
            .build()
        notifierService.notify(notification, id)
    }

    private fun buildNotificationTitle(profile: DisplayProfile, distance: Distance): String {
        // Only a distance of zero or more adds a suffix. For example, a label "Zone\nrisk" with a
        // negative distance becomes just "Zone risk".
        val distanceText = if (distance.isGreaterOrEqual(Distance.ZERO)) {
            " - ${DistanceHelper.formatValue(distance, countryService.countryCode)} ${DistanceHelper.unitSymbol(distance, countryService.countryCode)}"
        } else {
            ""
        }
        return "${profile.label.replace('\n', ' ')}$distanceText"
    }

    private fun buildNotificationContent(profile: DisplayProfile, event: AlertEvent): String {
        // Walks the profile's requested extras in order and builds one content object per entry,
        // each reading the matching event fields. Extras whose text is null are dropped, and the
        // rest are joined with " - ". For example, texts "3", null and "80" give "3 - 80", and an
        // empty list gives "".
        val extras =
            profile.informationToBeDisplayed.mapNotNull { extraInfo ->
                when (extraInfo) {
                    ExtraInformation.CONFIRMATION_NUMBER -> ConfirmationNumberContent(
                        extraInfoResources,
                        event.confirmationNumber
                    )
                    ExtraInformation.LAST_CONFIRMATION_DELAY -> LastConfirmationDelayContent(event.duration)
                    ExtraInformation.CROSSING_TIME -> CrossingTimeContent(event.remainingTimeInJam)
                    ExtraInformation.AVERAGE_SPEED -> AverageSpeedContent(
                        extraInfoResources,
                        event.averageSpeed
                    )
                    ExtraInformation.RECOMMENDED_SPEED -> RecommendedSpeedContent(
                        extraInfoResources,
                        event.recommendedSpeed,
                        event.speedLimit
                    )
                    ExtraInformation.REFERENCE_SPEED -> ReferenceSpeedContent(
                        extraInfoResources,
                        event.vigilanceAreaReferenceSpeed,
                        event.speedLimit
                    )
                }
            }.asSequence()
                .map { it.text }
                .filterNotNull()
                .fold("") { acc, text ->
                    val separator = if (acc.isEmpty()) "" else " - "
                    "$acc$separator$text"
                }
        return extras
    }

    /**
     * Carries the computed title, text and optional icon URL from showAlertNotification into
     * show().
     */
    private data class NotificationData(
        val title: String,
        val content: String,
        val iconUrl: String?
    )
}
