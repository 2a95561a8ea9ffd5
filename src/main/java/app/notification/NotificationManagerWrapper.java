/*
 * Declares setters for title, text and progress, posting a notification by id, and dismissing,
 * hiding or clearing it.
 */
package app.notification;

import android.app.Notification;

public interface NotificationManagerWrapper {
    void dismiss();

    void hide();

    void clear();

    void setTitle(String text);

    void setText(String text);

    void setProgress(final int percent);

    void notify(Notification notification, final int id);
}
