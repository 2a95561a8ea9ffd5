/*
 * Defines how a notification builder is made from a title, optional text and channel id.
 */
package com.fenlerix.android.automotive.androidauto.data.reroute

import androidx.core.app.NotificationCompat

interface RerouteNotificationGenerator {
    fun createNotification(title:String, text:String?,channelId:String):NotificationCompat.Builder
}
