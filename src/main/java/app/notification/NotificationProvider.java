/*
 * Supplies idle and empty notifications. It builds either a page notification from sub text,
 * title, page class and page id, or a route notification from title, text, time and image.
 */
package app.notification;

import android.app.Notification;
import android.graphics.Bitmap;

import com.fenlerix.coyote.pages.PageId;

public interface NotificationProvider {
    Notification getIdleNotification();

    Notification getEmptyNotification();

    Notification createPageNotification(final String subText, final String title, final Class page, final PageId pageId);

    Notification createRouteNotification(final String title, final String text, final String time, final Bitmap image);
}
