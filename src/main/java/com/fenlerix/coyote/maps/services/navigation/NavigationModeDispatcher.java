/*
 * Adds and removes NavigationModeChangedListener registrations for navigation mode changes.
 */
package com.fenlerix.coyote.maps.services.navigation;

public interface NavigationModeDispatcher {

    void addListener(NavigationModeChangedListener listener);

    void removeListener(NavigationModeChangedListener listener);
}
