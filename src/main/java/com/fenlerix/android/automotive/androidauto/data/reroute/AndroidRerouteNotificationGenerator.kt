package com.fenlerix.android.automotive.androidauto.data.reroute

import androidx.core.app.l_2
import com.fenlerix.android.app.CoyoteApplication
import app.notification.NotificationUpdater

class AndroidRerouteNotificationGenerator(
        private val application: CoyoteApplication,
        private val notificationConfigurationService: NotificationUpdater,
        private val channelIdProvider: RerouteIconProvider
) : RerouteNotificationFactory {
    /**
     * Builds through NotificationUpdater, applies updateNotification(true), then sets the reroute
     * icon and "status". The builder is returned unbuilt so the caller can still extend it.
     */
    override fun createNotification(title: String, message: String, channelId: String): l_2 {
        val notification = notificationConfigurationService.buildNotification(application, title, message, false, channelId)
        notificationConfigurationService.updateNotification(true, notification)

        notification.n(
                channelIdProvider.getRerouteIcon()
        )

        notification.e("status")
        notification.s(false)
        notification.r(false)
        return notification
    }
}
