/*
 * Builds notification builders with a title, optional text and an optional large icon on the
 * requested channel. The base builder comes from the NotificationUpdater, which is then called
 * again on the same builder. When an image URL is given, the bitmap is fetched at a square size
 * taken from the interpolator.
 */
package app.alerts

import androidx.core.app.NotificationCompat
import app.animation4.FloatInterpolator
import app.notification.NotificationBuilderFactory
import app.notification.NotificationUpdater
import com.fenlerix.android.app.CoyoteApplication
import com.fenlerix.androidCommons.services.imagehandling.BitmapSource

class NotificationFactory(private val application: CoyoteApplication,
                          private val notificationConfigurationService: NotificationUpdater,
                          private val bitmapImageProvider: BitmapSource,
                          private val screenService: FloatInterpolator) : NotificationBuilderFactory {

    /**
     * A null imageUrl leaves the builder without a large icon, and nothing is fetched.
     */
    override fun createBuilder(title: String, text: String?, imageUrl : String?, channelId: String): NotificationCompat.Builder {
        val notificationBuilder = notificationConfigurationService.buildNotification(application, title, text, false, channelId)
        notificationConfigurationService.updateNotification(true, notificationBuilder)
        if (imageUrl != null) {
            // The interpolator maps 64.0f to a size, and toInt truncates it toward zero. The
            // result is used for both width and height.
            val anchorSize = screenService.interpolate(64.0f).toInt()
            notificationBuilder.setLargeIcon(bitmapImageProvider.getBitmap(imageUrl, anchorSize, anchorSize))
        }
        return notificationBuilder
    }

}
