/*
 * Extends Startable with access to the current Notification and with calls to show a page
 * notification, update it with route details, cancel, or stop.
 */
package app.notification;

import android.app.Notification;
import android.graphics.Bitmap;

import com.fenlerix.coyote.pages.PageId;

public interface ForegroundNotificationService extends Startable {
    Notification getNotification();

    void cancel();

    void stop();

    void show(final String subText, final String title, final Class<?> page, final PageId pageId);

    void update(final String subText, final String title, final String time, final Bitmap icon);
}
