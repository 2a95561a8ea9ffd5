/*
 * Builds an alert notification builder, leaving the caller to adjust and post it.
 */
package com.fenlerix.android.icoyote.controller

import androidx.core.app.NotificationCompat

interface AlertNotificationGenerator {
    fun createAlertNotificationBuilder(title: String, text: String?, imageUrl: String?, channelId : String, hasPriority: Boolean, shouldHaveSound: Boolean) : NotificationCompat.Builder
}
