/*
 * Builds the phone-side notification builder for a reroute from the shared notification helper. It
 * then sets a large icon from getRerouteIcon and returns the builder still unbuilt, so the caller
 * can extend it.
 */
package com.fenlerix.android.automotive.androidauto.data.reroute

import androidx.core.app.NotificationCompat
import com.fenlerix.android.app.CoyoteApplication
import app.notification.NotificationUpdater

class AndroidRerouteNotificationGenerator(
        private val application: CoyoteApplication,
        private val notificationConfigurationService: NotificationUpdater,
        private val channelIdProvider: RerouteIconProvider
) : RerouteNotificationFactory {
    override fun createNotification(title: String, message: String, channelId: String): NotificationCompat.Builder {
        val notification = notificationConfigurationService.buildNotification(application, title, message, false, channelId)
        notificationConfigurationService.updateNotification(true, notification)

        notification.setLargeIcon(
                channelIdProvider.getRerouteIcon()
        )

        notification.setCategory("status")
        // With false, every post of this notification alerts again, and it is not ongoing, so the
        // user can dismiss it.
        notification.setOnlyAlertOnce(false)
        notification.setOngoing(false)
        return notification
    }
}
