/*
 * Turns each reroute offer from the event source into an Android Auto notification with yes and no
 * actions. Both subscriptions start at construction and last until destroy disposes them.
 * NOTIFICATION_ID is the one id that posting, the timeout handler and destroy all pass to the
 * wrapper.
 */
package com.fenlerix.android.automotive.androidauto.data.reroute

import android.app.Notification
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import androidx.car.app.notification.CarAppExtender
import androidx.core.app.NotificationManagerCompat
import com.fenlerix.android.R
import com.fenlerix.android.automotive.androidauto.data.CoyoteCarAppService
import com.fenlerix.android.automotive.androidauto.data.Destroyable
import listener.StateListener
import io.reactivex.disposables.Disposable
import app.notification.NotificationManagerWrapper
import app.map.symbols.PendingIntentFactory

class AndroidAutoRerouteNotificationController(
        private val context: Context,
        private val notificationNotifierService: NotificationManagerWrapper,
        private val rerouteNotificationGenerator: RerouteNotificationFactory,
        private val rerouteResourceProvider: RerouteTexts,
        private val pendingIntentFactory: PendingIntentFactory,
        rerouteService: RerouteEventSource
) : Destroyable {
    private val rerouteAvailableSubscription: Disposable =
            rerouteService.rerouteEvents
                    .subscribe(this::createRerouteNotification)
    /**
     * Emissions carry no data, and RerouteServiceImpl emits here only from its timeout, so
     * accepting or rejecting does not reach this handler.
     */
    private val rerouteTimeoutSubscription: Disposable =
            rerouteService.rerouteStatus
                    .subscribe { notificationNotifierService.setProgress(NOTIFICATION_ID) }

    private fun createRerouteNotification(reroute: StateListener) {
        // Both intents target the same service component and differ only in their action string,
        // which tells acceptance apart from rejection.
        val messageIntentDeviant = Intent(Intent.ACTION_VIEW)
        messageIntentDeviant.component = ComponentName(context, CoyoteCarAppService::class.java)
        messageIntentDeviant.action = "com.fenlerix.navigation.INTENT_ACTION_NAV_NOTIFICATION_ACCEPT_REROUTE"
        // FLAG_ONE_SHOT lets each intent be sent only once, so a second tap cannot repeat an
        // answer, and FLAG_IMMUTABLE stops the sender from changing the wrapped intent.
        val pendingAcceptIntent = pendingIntentFactory.create(
                context,
                messageIntentDeviant,
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
        )

        val messageIntentConfirm = Intent(Intent.ACTION_VIEW)
        messageIntentConfirm.component = ComponentName(context, CoyoteCarAppService::class.java)
        messageIntentConfirm.action = "com.fenlerix.navigation.INTENT_ACTION_NAV_NOTIFICATION_REJECT_REROUTE"
        val pendingRejectIntent = pendingIntentFactory.create(
                context,
                messageIntentConfirm,
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
        )
        // The message resource is a format string filled with the rounded minutes, so with a %d
        // placeholder and roundedMinutes of 7 the text shows 7.
        val rerouteContent = String.format(rerouteResourceProvider.message, reroute.state.roundedMinutes)
        val rerouteTitle = rerouteResourceProvider.title

        notificationNotifierService.setText("navigation")
        val notificationBuilder = rerouteNotificationGenerator.createNotification(rerouteContent, rerouteTitle, "navigation")
        val actionsAndroidAuto = CarAppExtender.Builder()
        actionsAndroidAuto.addAction(R.drawable.ic_reroute, context.getString(R.string.yes), pendingAcceptIntent)
        actionsAndroidAuto.addAction(R.drawable.ic_clear_black_24, context.getString(R.string.no), pendingRejectIntent)
        actionsAndroidAuto.setContentTitle(rerouteContent)
        actionsAndroidAuto.setContentText(rerouteTitle)
        actionsAndroidAuto.setImportance(NotificationManagerCompat.IMPORTANCE_HIGH)

        // This must run before build(), because extend writes the car data into the builder that
        // build() turns into the Notification.
        actionsAndroidAuto.build().extend(notificationBuilder)

        val notification: Notification = notificationBuilder.build()

        notificationNotifierService.notify(notification, NOTIFICATION_ID)
    }

    override fun destroy() {
        // This passes the same id that was used to post, then disposes both subscriptions so no
        // later reroute posts anything.
        notificationNotifierService.setProgress(NOTIFICATION_ID)
        rerouteAvailableSubscription.dispose()
        rerouteTimeoutSubscription.dispose()
    }

}

private const val NOTIFICATION_ID: Int = 4564636
