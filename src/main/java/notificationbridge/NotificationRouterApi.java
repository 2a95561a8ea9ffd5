/*
 * Takes ticker text, title, current manoeuvre and an ongoing flag; NotificationRouter implements
 * it.
 */
package notificationbridge;

import com.fenlerix.coyote.maps.services.navigation.Maneuver;

/**
 * Shows the guidance notification.
 */
public interface NotificationRouterApi {
    void showNotification(String tickerText, String title, Maneuver currentManeuver, boolean ongoing);
}
