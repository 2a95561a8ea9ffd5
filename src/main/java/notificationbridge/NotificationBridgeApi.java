package notificationbridge;

import android.app.Notification;

import com.fenlerix.coyote.maps.services.navigation.Maneuver;

/**
 * Builds the guidance notification: the next manoeuvre's picture as its large icon.
 */
public interface NotificationBridgeApi {
    Notification createNotification(String tickerText, String title, Maneuver currentManeuver, boolean ongoing, String channelId);
}
