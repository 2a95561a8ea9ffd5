/*
 * Builds the guidance notification through the bridge, passing the fixed navigation channel id,
 * and posts the result through the notification manager wrapper. The router keeps no state between
 * calls beyond the two collaborators given at construction.
 */
package notificationbridge;

import android.app.Notification;

import app.notification.NotificationManagerWrapper;

import com.fenlerix.coyote.maps.services.navigation.Maneuver;

/**
 * Shows the guidance notification on the navigation channel, always under the same id, so each
 * call replaces the previous one.
 */
public final class NotificationRouter implements NotificationRouterApi {

    /**
     * Passed as the channel id to every notification this router creates; callers cannot pick
     * another.
     */
    private static final String NAVIGATION_CHANNEL = "navigation";

    private final NotificationBridgeApi notificationGenerator;
    private final NotificationManagerWrapper notificationManager;

    public NotificationRouter(NotificationBridgeApi notificationGenerator, NotificationManagerWrapper notificationManager) {
        this.notificationGenerator = notificationGenerator;
        this.notificationManager = notificationManager;
    }

    @Override
    public void showNotification(String tickerText, String title, Maneuver currentManeuver, boolean ongoing) {
        // All building is left to the generator; the router adds only the channel.
        Notification notification = notificationGenerator.createNotification(tickerText, title, currentManeuver, ongoing, NAVIGATION_CHANNEL);
        // The notification goes to the wrapper together with the constant -1, the same value on
        // every call.
        notificationManager.notify(notification, -1);
    }
}
