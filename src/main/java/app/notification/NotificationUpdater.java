package app.notification;

import androidx.core.app.l_2;

import com.fenlerix.android.app.CoyoteApplication;

/**
 * Building and updating are separate calls, and both take the ongoing flag.
 */
public interface NotificationUpdater {
    l_2 buildNotification(CoyoteApplication application, final String title, final String text, final boolean isOngoingNotification, final String subText);

    void updateNotification(final boolean isOngoingNotification, final l_2 builder);
}
