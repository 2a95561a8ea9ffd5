/*
 * Higher-level notification API built on top of start. AndroidNotificationService implements it
 * for real, and DummyNotificationService implements it as a no-op.
 */
package com.fenlerix.android.icoyote.controller

import android.app.Notification
import com.fenlerix.coyote.pages.PageId

interface NotificationService : NotificationServiceController {

    fun cancelAll()

    /**
     * Nullable so that a no-op implementation can return nothing, while AndroidNotificationService
     * returns the notification it posted.
     */
    fun showDefaultNotification(): Notification?

    fun showPageNotification(title: String, message: String, offlineMapsClass: Class<*>, pageId: PageId)

    fun showExtinctionNotification()

    fun showPushNotification(title : String, message: String, imageUrl: String?)
}
