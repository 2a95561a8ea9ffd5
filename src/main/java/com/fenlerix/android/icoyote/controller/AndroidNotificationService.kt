/*
 * Posts and cancels Android notifications, taking their content from NotificationGenerator. start
 * registers three channels once and sets the started flag. canNotify reads that flag, so on
 * channel-capable devices notify and cancelNotification do nothing until start has succeeded.
 * Every show method builds its notification for the "main" channel and routes it through notify,
 * using one of the ids given to the constructor.
 */
package com.fenlerix.android.icoyote.controller

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi
import com.fenlerix.android.app.CoyoteApplication
import com.fenlerix.coyote.pages.PageId
import org.slf4j.LoggerFactory

class AndroidNotificationService(private val application: CoyoteApplication,
                                 private val channelManager: NotificationChannelManager,
                                 private val notificationGenerator: NotificationGenerator,
                                 private val defaultNotificationId: Int,
                                 private val pushNotificationId: Int,
                                 private val extinctionNotificationId: Int
) : NotificationService, NotificationNotifierService
{
    companion object

    private val logger = LoggerFactory.getLogger("AndroidNotificationService")
    // Set only after all channels are created, and never reset here.
    private var started = false // prevents from restarting the service several times

    // createChannel needs API O; the areChannelsSupported check is what keeps it from running on
    // older systems.
    @SuppressLint("NewApi")
    override fun start() {
        // channels must be registered in Android Oreo at least to make notifications delivered
        if (channelManager.areChannelsSupported() && !started) {
            // If no NotificationManager is returned, started stays false, so a later start call
            // tries again.
            val androidIntent = application.getSystemService(Context.NOTIFICATION_SERVICE)
            (androidIntent as? NotificationManager)?.let { notificationManager ->
                logger.debug("registering notification channels")
                // Create default (normal priority) channel
                val mainChannel = createChannel("main", "Coyote", NotificationManager.IMPORTANCE_DEFAULT, false)
                // Create navigation channel
                val navigationChannel = createChannel(navigationChannelId, "Navigation", NotificationManager.IMPORTANCE_HIGH, false)
                // Create alert channel
                val alertChannel = createChannel(alertChannelId, "Alerting", NotificationManager.IMPORTANCE_HIGH, false)

                notificationManager.createNotificationChannel(mainChannel)
                notificationManager.createNotificationChannel(navigationChannel)
                notificationManager.createNotificationChannel(alertChannel)

                started = true
            }
        }
    }

    // Every channel shows full content on the lock screen. All three calls in start pass false, so
    // none of the channels plays a sound.
    @RequiresApi(Build.VERSION_CODES.O)
    private fun createChannel(channelId: String, channelName: String, importance: Int, isSoundEnabled : Boolean) : NotificationChannel {
        val channel = NotificationChannel(channelId, channelName, importance).apply {
            lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        }
        if (!isSoundEnabled) {
            channel.setSound(null, null)
        }
        return channel
    }

    private fun canNotify() : Boolean {
        // Without channel support we always notify; otherwise the service must have started
        // first so that a premature request does not crash.
        return !channelManager.areChannelsSupported() || started
    }

    // These ids must match the ones registered in start, since on Oreo and later a notification
    // posted to an unknown channel is not shown.
    override val alertChannelId: String
        get() = "alert"

    override val navigationChannelId: String
        get() = "navigation"

    // Unlike cancelNotification, this does not check canNotify.
    override fun cancelAll() {
        (application.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager)?.cancelAll()
    }

    // Rebuilds the default notification and reposts it under the same id, replacing the one shown.
    override fun refreshDefaultNotification() {
       showDefaultNotification()
    }

    // Uses defaultNotificationId, so a page notification and the default notification replace each
    // other.
    override fun showPageNotification(title: String, message: String, offlineMapsClass: Class<*>, pageId: PageId) {
        val notification = notificationGenerator.createPageNotification(title, message, offlineMapsClass, pageId, "main")
        notify(notification, defaultNotificationId)
    }

    override fun showExtinctionNotification() {
        val notification = notificationGenerator.createExtinctionNotification("main")
        notify(notification, extinctionNotificationId)
    }

    override fun showDefaultNotification(): Notification {
        val notification = notificationGenerator.createDefaultNotification("main")
        notify(notification, defaultNotificationId)
        return notification
    }

    // An id of -1 maps to defaultNotificationId; for example, notify(n, -1) replaces the default
    // notification. Before start has succeeded on a channel-capable device, the call is silently
    // dropped.
    override fun notify(notification: Notification, id: Int) {
        val androidIntent = application.getSystemService(Context.NOTIFICATION_SERVICE)
        (androidIntent as? NotificationManager)?.let { notificationManager ->
            if (canNotify()) {
                val notificationId = if (id == -1) defaultNotificationId else id
                notificationManager.notify(notificationId, notification)
            }
        }
    }

    // Has its own id, so a push notification appears alongside the default one instead of
    // replacing it.
    override fun showPushNotification(title: String, message: String, imageUrl: String?) {
        val notification = notificationGenerator.createPushNotification(title, message, imageUrl, "main")
        notify(notification, pushNotificationId)
    }

    // No -1 mapping here, so the id is cancelled exactly as given.
    override fun cancelNotification(id: Int) {
        val androidIntent = application.getSystemService(Context.NOTIFICATION_SERVICE)
        (androidIntent as? NotificationManager)?.let { notificationManager ->
            if (canNotify()) {
                notificationManager.cancel(id)
            }
        }
    }
}
