/*
 * Forwards offline map download errors to the notification service as a page notification, passing
 * the title, message, activity class and page id through unchanged.
 */
package com.fenlerix.android.mobile.offlinemaps;

import com.fenlerix.android.icoyote.controller.NotificationService;
import com.fenlerix.coyote.pages.OfflineMapsDownloaderErrorHandler;
import com.fenlerix.coyote.pages.PageId;

/**
 * This class displays the error that occurs on offline map's downloads.
 */
public class MobileOfflineMapsErrorHandler implements OfflineMapsDownloaderErrorHandler {

    private NotificationService notificationService;

    public MobileOfflineMapsErrorHandler(NotificationService notificationService) {
        this.notificationService = notificationService;
    }

    @Override
    public void showError(String title, String message, Class openedActivity, PageId pageId) {
        // No filtering or formatting happens here; any null argument reaches the notification
        // service as is.
        notificationService.showPageNotification(title, message, openedActivity, pageId);
    }
}
