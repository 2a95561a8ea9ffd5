/*
 * Builds a NotificationCompat.Builder from the application, title, text, sub text and ongoing
 * flag, and updates a notification from such a builder.
 */
package app.notification;

import androidx.core.app.NotificationCompat;

import com.fenlerix.android.app.CoyoteApplication;

public interface NotificationUpdater {
    NotificationCompat.Builder buildNotification(CoyoteApplication application, final String title, final String text, final boolean isOngoingNotification, final String subText);

    void updateNotification(final boolean isOngoingNotification, final NotificationCompat.Builder builder);
}
