/*
 * Builds a reroute notification by letting the configurator service create and configure a
 * builder, then adding the reroute drawable as large icon. It sets a status category, alerting on
 * every update and a non-ongoing state, so the user can dismiss it.
 */
package com.fenlerix.android.automotive.androidauto.data.reroute

import androidx.core.app.NotificationCompat

import com.fenlerix.android.R
import com.fenlerix.android.app.CoyoteApplication
import com.fenlerix.android.icoyote.controller.NotificationConfiguratorService

class DefaultRerouteNotificationGenerator(private val application: CoyoteApplication, private val notificationConfigurationService: NotificationConfiguratorService, private val bitmapImageProvider: AndroidAutoBitmapImageProvider) :
    RerouteNotificationGenerator {



    override fun createNotification(title: String, text: String?, channelId: String): NotificationCompat.Builder {
        val builder = notificationConfigurationService.createBuilder(application, title, text, false, channelId)
        notificationConfigurationService.configureBuilder(true, builder)
        // `loadBitmap` may return null, and that null is passed on as the large icon.
        builder.setLargeIcon(bitmapImageProvider.loadBitmap(R.drawable.ic_reroute))
            .setCategory(NotificationCompat.CATEGORY_STATUS).setOnlyAlertOnce(false).setOngoing(false)
        return builder
    }

}
