/*
 * No-op NotificationService: every method does nothing, and showDefaultNotification returns null.
 */
package com.fenlerix.android.icoyote.controller

import android.app.Notification
import com.fenlerix.coyote.pages.PageId

class DummyNotificationService : NotificationService  {
    /**
     * Callers must handle null, which this implementation always returns.
     */
    override fun showDefaultNotification(): Notification? {
        return null
    }

    override fun start() {

    }

    override fun cancelAll() {

    }

    override fun showPageNotification(title: String, message: String, offlineMapsClass: Class<*>, pageId: PageId) {

    }

    override fun showExtinctionNotification() {

    }

    override fun showPushNotification(title: String, message: String, imageUrl: String?) {

    }
}
