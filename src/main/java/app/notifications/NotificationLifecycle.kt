/*
 * When destroyed, cancels the foreground notification through the notification service.
 */
package app.notifications

import app.notification.ForegroundNotificationService
import com.fenlerix.android.automotive.androidauto.data.Destroyable

class NotificationLifecycle(
    private val notificationService: ForegroundNotificationService
) : Destroyable {
    override fun destroy() {
        notificationService.cancel()
        notificationService.notification
    }
}
