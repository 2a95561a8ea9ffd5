/*
 * Contract for posting a navigation notification for the current maneuver; the implementation
 * chooses the channel itself.
 */
package com.fenlerix.navigation.services.notification;

import com.fenlerix.coyote.maps.services.navigation.Maneuver;

public interface NavigationNotificationService {

    void showNotification(String tickerText, String title, Maneuver currentManeuver, boolean ongoing, boolean visibilityPublic);
}
