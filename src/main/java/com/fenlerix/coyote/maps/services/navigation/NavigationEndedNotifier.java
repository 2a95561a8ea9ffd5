/*
 * Single method a producer calls to signal that navigation ended.
 */
package com.fenlerix.coyote.maps.services.navigation;

public interface NavigationEndedNotifier {
    void notifyNavigationEnded();
}
