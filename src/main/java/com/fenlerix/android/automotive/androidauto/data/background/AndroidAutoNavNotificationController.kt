/*
 * Mirrors turn-by-turn guidance into an ongoing notification that Android Auto can show on the car
 * screen. Navigation state changes decide when it follows maneuver updates: running or rerouting
 * adds it as a listener, while stopping, arrival or an error removes it and clears the
 * notification. Each maneuver update rebuilds the whole notification from the maneuver icon, road
 * text and rounded distance. A connection-status stream, observed on a background scheduler, also
 * resets or clears the notifier, and destroy() undoes every registration.
 */
package com.fenlerix.android.automotive.androidauto.data.background

import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import app.connection.ConnectionStatus
import app.distance.DistanceUtils
import app.measure.Distance2
import app.navigation.events.NavigationStateListener
import app.navigation.events.NavigationStateProvider
import app.navigation.events.ProgressListener
import app.notification.NotificationManagerWrapper
import app.positioning.model.ManeuverWrapper
import bitmapsource.BitmapProvider
import com.fenlerix.android.R
import com.fenlerix.android.automotive.androidauto.data.Destroyable
import com.fenlerix.android.automotive.androidauto.data.CoyoteCarAppService
import com.fenlerix.coyote.maps.here.services.utils.ManeuverTextFormatter
import com.fenlerix.coyote.maps.services.navigation.NavigationState
import io.reactivex.disposables.Disposable
import schedulers.BackgroundExecutor
import androidx.car.app.notification.CarAppExtender
import androidx.car.app.notification.CarPendingIntent
import androidx.core.app.NotificationManagerCompat
import guidance.SpeedLimitListener2
import com.fenlerix.navigation.services.notification.NavigationNotificationGenerator

class AndroidAutoNavNotificationController(
    private val context: Context,
    private val notificationNotifier: NotificationManagerWrapper,
    private val navigationNotificationGenerator: NavigationNotificationGenerator,
    private val navigationInstructionDispatcher: ProgressListener,
    private val navigationStateService: NavigationStateProvider,
    private val notificationDisplayInstructionGenerator: BitmapProvider,
    externalLifecycleService: ConnectionStatus
) : Destroyable, SpeedLimitListener2, NavigationStateListener {

    private val subscription: Disposable

    private val NAVIGATION_CHANNEL_ID = "navigation"
    private val NAVIGATION_NOTIFICATION_REQUEST_CODE = 0x204294E

    init {
        navigationStateService.addStateListener(this)
        // Connected makes the same dismiss and setText calls as the RUNNING case; disconnected
        // clears exactly as a stop does.
        subscription = externalLifecycleService.observeConnected()
            .observeOn(BackgroundExecutor.scheduler())
            .subscribe { connected ->
                if (connected) {
                    notificationNotifier.dismiss()
                    notificationNotifier.setText(NAVIGATION_CHANNEL_ID)
                } else {
                    clearNavigationNotification() }
            }
    }

    /**
     * Shared by disconnection, terminal navigation states and destroy(), so all three leave the
     * notifier in the same state.
     */
    private fun clearNavigationNotification() {
        notificationNotifier.hide()
        notificationNotifier.dismiss()
        notificationNotifier.setTitle(NAVIGATION_CHANNEL_ID)
    }

    /**
     * Clears first, then drops both listeners so no later maneuver or state callback rebuilds the
     * notification, then ends the connection subscription.
     */
    override fun destroy() {
        clearNavigationNotification()
        navigationStateService.removeStateListener(this)
        navigationInstructionDispatcher.removeListener(this)
        subscription.dispose()
    }

    override fun onManeuverUpdated(maneuver: ManeuverWrapper?, distance: Distance2, isQuiet: Boolean) {
        // Create the icon associated to the current road
        val bitmap = notificationDisplayInstructionGenerator.createBitmap(maneuver)


        // Precompute road element instruction
        val roadInstruction = ManeuverTextFormatter.getRoadInstructionText(
            maneuver,
            context
        )

        // format the distance to road element announces
        val distanceString = DistanceUtils.formatRounded(distance)

        // The title joins the rounded value and its unit label with a space, so "200" and "m" give
        // "200 m"; it is reused as the car-screen title.
        val notificationTitle =
            "$distanceString ${DistanceUtils.metricUnitLabel(distance)}"

        val openAppIntent =
            Intent(Intent.ACTION_VIEW).setComponent(
                ComponentName(
                    context,
                    CoyoteCarAppService::class.java
                )
            )
                .setAction("com.fenlerix.navigation.INTENT_ACTION_NAV_NOTIFICATION_OPEN_APP")
        // getCarApp makes a tap on the car notification reach the car app service with the custom
        // action; FLAG_IMMUTABLE stops holders of the pending intent from filling in or changing
        // it.
        val openAppIntentPendingIntent = CarPendingIntent.getCarApp(context,
            NAVIGATION_NOTIFICATION_REQUEST_CODE,
            openAppIntent, PendingIntent.FLAG_IMMUTABLE
        )

        // dismiss previous notifications
        notificationNotifier.dismiss()

        val notificationBuilder = navigationNotificationGenerator.createNotificationBuilder(roadInstruction,
            notificationTitle, true, true, bitmap, NAVIGATION_CHANNEL_ID)
        notificationBuilder.setSmallIcon(R.drawable.icon_status)

        // replace old notifications
        notificationNotifier.dismiss()
        notificationBuilder.setChannelId(NAVIGATION_CHANNEL_ID)
        notificationBuilder.setCategory(NAVIGATION_CHANNEL_ID)
        // Ongoing keeps the notification from being swiped away while guidance runs.
        notificationBuilder.setOngoing(true)
        notificationBuilder.setOnlyAlertOnce(!isQuiet)
        // Extends with car data
        CarAppExtender.Builder().apply {
            setContentIntent(openAppIntentPendingIntent)
            setImportance(NotificationManagerCompat.IMPORTANCE_HIGH)
            setContentTitle(notificationTitle)
            setContentText(roadInstruction)
            setSmallIcon(R.drawable.icon_status)

        }.build().extend(notificationBuilder)

        val notification = notificationBuilder.build()
        notificationNotifier.notify(notification, -1)
    }


    override fun onNavigationStateChanged(navigationState: NavigationState?) {
        // A null state, like any state not listed, falls to the empty branch and changes nothing.
        when (navigationState) {
            NavigationState.STOPPED,
            NavigationState.DESTINATION_REACHED,
            NavigationState.ERROR -> {
                // Maneuver updates stop first, so a later callback cannot rebuild the notification
                // that is being cleared.
                navigationInstructionDispatcher.removeListener(this)
                clearNavigationNotification()
            }

            // This branch runs on every RUNNING or REROUTING change, so addListener is called once
            // for each such change.
            NavigationState.RUNNING,
            NavigationState.REROUTING -> {
                // listen to maneuver updates while navigating
                navigationInstructionDispatcher.addListener(this)
                notificationNotifier.dismiss()
                notificationNotifier.setText(NAVIGATION_CHANNEL_ID)
            }

            else -> {
            }
        }
    }

}
