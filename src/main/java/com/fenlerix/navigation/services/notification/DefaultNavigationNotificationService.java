/*
 * Posts a navigation notification in one pass. It reads the navigation channel id from the
 * notifier service, has the generator build a notification for the given maneuver on that channel,
 * and hands the result back to the same notifier to post.
 */
package com.fenlerix.navigation.services.notification;

import android.app.Notification;

import com.fenlerix.android.icoyote.controller.NotificationNotifierService;
import com.fenlerix.coyote.maps.services.navigation.Maneuver;

public class DefaultNavigationNotificationService implements NavigationNotificationService {

    private NavigationNotificationGenerator notificationGenerator;
    private NotificationNotifierService notifierService;

    public DefaultNavigationNotificationService(NavigationNotificationGenerator notificationGenerator,
                                                NotificationNotifierService notifierService) {
        this.notificationGenerator = notificationGenerator;
        this.notifierService = notifierService;
    }

    @Override
    public void showNotification(String tickerText, String title, Maneuver currentManeuver, boolean ongoing, boolean visibilityPublic) {
        // The channel id is fetched on each call rather than stored, so the generator always gets
        // the channel the notifier reports at that moment.
        String channelId = notifierService.getNavigationChannelId();
        Notification notification = notificationGenerator.createNotification(tickerText, title, currentManeuver, ongoing, visibilityPublic, channelId);
        // Every call passes the same fixed second argument, -1, with the notification.
        notifierService.notify(notification, -1);
    }

}
