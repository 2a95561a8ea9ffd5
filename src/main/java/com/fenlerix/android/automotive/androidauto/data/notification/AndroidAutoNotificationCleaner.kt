package com.fenlerix.android.automotive.androidauto.data.notification

import com.fenlerix.android.automotive.androidauto.data.AndroidAutoController
import com.fenlerix.android.icoyote.controller.NotificationService

/**
 * Cleans the notifications when the Android Auto session is destroyed.
 */
class AndroidAutoNotificationCleaner(private val notificationService: NotificationService) : AndroidAutoController {
    /**
     * Remove all the notification if any created during the Android Auto session.
     */
    override fun destroy() {
        // Cancel runs first, so the default notification shown next is the one left in place after
        // the session ends.
        notificationService.cancelAll()
        notificationService.showDefaultNotification()
    }
}
