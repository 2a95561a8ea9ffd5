/*
 * Turns vigilance areas from the catalog into Android Auto notifications. Areas that are current
 * at startup, updated or entered are handled on the background scheduler and posted as
 * notifications; areas that are left go through handleAlertEventStopped. Every notification is
 * keyed by the hash of its area id, so start and stop events for one area address the same
 * notification. A boolean flag source suppresses new notifications while it is true. All three
 * subscriptions live in one CompositeDisposable that destroy disposes.
 */
package com.fenlerix.android.automotive.androidauto.ui.alerting

import app.map.symbols.PendingIntentFactory
import android.app.Notification
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import com.fenlerix.android.automotive.androidauto.data.CoyoteCarAppService
import com.fenlerix.android.automotive.androidauto.data.Destroyable
import com.fenlerix.android.service.alertingprofile.display.DefaultAlertDisplayProfile
import app.alerts.profile.AlertProfileRepository
import app.alert.info.AlertExtraInfoResources
import app.notifications.BooleanSource
import app.notification.NotificationBuilderFactory
import app.notification.NotificationManagerWrapper
import country.CountryCodeProvider
import alertmodel.VigilanceArea
import alertmodel.VigilanceAreaCatalog
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import log.LogDelegate
import schedulers.BackgroundExecutor
import androidx.car.app.notification.CarAppExtender
import androidx.core.app.NotificationManagerCompat
import com.fenlerix.android.R

class AndroidAutoAlertNotificationController(
    private val context: Context,
    private val notificationNotifierService: NotificationManagerWrapper,
    private val alertDisplayProfileRepository: AlertProfileRepository,
    private val countryService: CountryCodeProvider,
    private val alertNotificationGenerator: NotificationBuilderFactory,
    private val alertExtraInfoResources: AlertExtraInfoResources,
    private val pendingIntentFactory: PendingIntentFactory,
    private val alertTextBuilder: AlertTextFormatter,
    alertNotificationInterrupter: BooleanSource,
    displayableAlertingFacade: VigilanceAreaCatalog
): Destroyable {    //There's no renderer here, it handles itself the rendering of the alerts

    private val subscriptions = CompositeDisposable()
    @Volatile
    private var interrupted = false

    init {
        // The stream starts with the areas current at subscription time, then merges in updates
        // and entries. All three go through handleAlertEventStarted, so an updated area reposts
        // its notification under the same id.
        val displayableAlertObservable = Observable.fromIterable(displayableAlertingFacade.getCurrent())
            .mergeWith(displayableAlertingFacade.observeUpdates())
            .mergeWith(displayableAlertingFacade.observeEntered())
            .observeOn(BackgroundExecutor.scheduler())
        subscriptions.addAll(
            displayableAlertObservable.subscribe(
                { handleAlertEventStarted(it) }, { e -> LogDelegate.debug (e.message ?: "null") }
            ),
            displayableAlertingFacade.observeLeft().observeOn(BackgroundExecutor.scheduler())
                .subscribe(
                { handleAlertEventStopped(it) }, { e -> LogDelegate.debug (e.message ?: "null") }
            ),
            alertNotificationInterrupter.observeFlag().subscribe { setInterrupted(it) }
        )
    }

    private fun handleAlertEventStarted(alertEvent: VigilanceArea) {
        val displayProfile = alertDisplayProfileRepository.getAlertProfile(alertEvent.sequenceNumber, alertEvent.userRestitutionId)
        // An alert whose profile is a DefaultAlertDisplayProfile has nothing to show. Such alerts,
        // and any alert arriving while interrupted, only produce a debug log.
        if (displayProfile !is DefaultAlertDisplayProfile && !interrupted) {

            // The title is the profile label plus the distance to the end of the area. The content
            // is the joined extra-info text built from the profile's requested fields.
            val notificationData = NotificationData(
                alertTextBuilder.formatAlertDetails(displayProfile.label, alertEvent.distanceToEnd, countryService),
                alertTextBuilder.formatAlert(alertExtraInfoResources, alertEvent, displayProfile),
                displayProfile.iconUrl)

            // we register with the alert id.
            val notificationId: Int = alertEvent.getId().hashCode()

            LogDelegate.warn("Display notification $notificationId: \n${notificationData.title}\n${notificationData.content}")

            // Create new pending intent for notification.
            val intentNavigation = Intent(Intent.ACTION_VIEW)
            intentNavigation.setComponent(ComponentName(context, CoyoteCarAppService::class.java))
            intentNavigation.action = "com.fenlerix.navigation.INTENT_ACTION_NAV_NOTIFICATION_OPEN_APP"
            // The intent names CoyoteCarAppService as its component and carries a custom action.
            // The factory wraps it as an immutable pending intent used as the car content intent.
            val pendingIntent = pendingIntentFactory.create(context, intentNavigation, PendingIntent.FLAG_IMMUTABLE)

            // Make sure we remove any previous notification
            notificationNotifierService.clear()

            // Put display notification to air
            val notificationBuilder = alertNotificationGenerator.createBuilder(notificationData.title, notificationData.content, notificationData.iconUrl, "alert")

            // Marks the notification as status, lets it sound only when it is first posted rather
            // than on reposts of the same id, and keeps it dismissible.
            notificationBuilder.setCategory(Notification.CATEGORY_STATUS)
            notificationBuilder.setOnlyAlertOnce(true)
            notificationBuilder.setOngoing(false)

            // The car extender carries its own intent, title, text, high importance and small
            // icon, which are used when the notification is shown on the car screen.
            val conversationBuilder = CarAppExtender.Builder()
            val conversationExtender = conversationBuilder.apply {
                setContentIntent(pendingIntent)
                setContentTitle(notificationData.title)
                setContentText(notificationData.content)
                setImportance(NotificationManagerCompat.IMPORTANCE_HIGH)
                setSmallIcon(R.drawable.icon_coyote_android_auto)
            }.build()
            conversationExtender.extend(notificationBuilder)

            val notification = notificationBuilder.build()
            notificationNotifierService.notify(notification, notificationId)
        } else {
            LogDelegate.debug ("Can't display notification for empty profile ${displayProfile.alertType}")
        }
    }

    private fun handleAlertEventStopped(alertEvent: VigilanceArea) {
        val notificationId: Int = alertEvent.getId().hashCode()
        // The id is hashed exactly as in handleAlertEventStarted, so setProgress targets the
        // notification that was posted for this area.
        notificationNotifierService.setProgress(notificationId)
    }

    private fun setInterrupted(value: Boolean) {
        this.interrupted = value
    }

    override fun destroy() {
        subscriptions.dispose()
    }

    /**
     * Holds the texts that are passed both to the notification builder and to the car extender.
     * iconUrl may be null.
     */
    private data class NotificationData(
        val title: String,
        val content: String,
        val iconUrl: String?)
}
