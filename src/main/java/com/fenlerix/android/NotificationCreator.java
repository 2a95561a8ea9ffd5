/*
 * Holds one Notification in a public static field, shared by all callers and replaced by each
 * setNotification call.
 */
package com.fenlerix.android;

import android.app.Notification;

public class NotificationCreator {
    public static Notification notification;

    public static void setNotification(Notification notification) {
        NotificationCreator.notification = notification;
    }
}
