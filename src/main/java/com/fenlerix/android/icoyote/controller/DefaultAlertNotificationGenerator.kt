/*
 * Creates alert builders in fixed order: the configurator builds the builder, then applies the
 * sound setting. When an image URL is given, a pictogram bitmap is then fetched and set as the
 * large icon.
 */
package com.fenlerix.android.icoyote.controller

import androidx.core.app.NotificationCompat
import com.fenlerix.android.app.CoyoteApplication
import com.fenlerix.androidCommons.services.imagehandling.BitmapImageProvider
import com.fenlerix.androidCommons.services.ui.ScreenService

class DefaultAlertNotificationGenerator(
        private val application : CoyoteApplication,
        private val notificationConfigurationService: NotificationConfiguratorService,
        private val bitmapImageProvider: BitmapImageProvider,
        private val screenService: ScreenService
) : AlertNotificationGenerator {

    override fun createAlertNotificationBuilder(title: String, text: String?, imageUrl: String?, channelId: String, hasPriority: Boolean, shouldHaveSound: Boolean): NotificationCompat.Builder {
        val builder = notificationConfigurationService.createBuilder(application, title, text, hasPriority, channelId)
        notificationConfigurationService.configureBuilder(shouldHaveSound, builder)
        imageUrl?.let {
            // Get a bitmap from url (pictogram)
            val bitmapSize = screenService.dpToPx(64f).toInt()
            val bitmap = bitmapImageProvider.fetchBitmap(imageUrl, bitmapSize, bitmapSize)
            builder.setLargeIcon(bitmap)
        }

        return builder
    }
}
