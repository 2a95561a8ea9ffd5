/*
 * Low-level interface exposing the channel ids and posting, refreshing or cancelling notifications
 * by numeric id.
 */
package com.fenlerix.android.icoyote.controller

import android.app.Notification

interface NotificationNotifierService {

    val alertChannelId : String
    val navigationChannelId : String
    fun refreshDefaultNotification()
    fun notify(notification: Notification, id: Int)
    fun cancelNotification(id: Int)
}
