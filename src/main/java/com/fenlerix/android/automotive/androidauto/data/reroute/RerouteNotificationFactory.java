/*
 * Returns a NotificationCompat.Builder built from message, title and description strings, leaving
 * build() to callers.
 */
package com.fenlerix.android.automotive.androidauto.data.reroute;

import androidx.core.app.NotificationCompat;

public interface RerouteNotificationFactory {
    public NotificationCompat.Builder createNotification(String message, String title, String description);
}
