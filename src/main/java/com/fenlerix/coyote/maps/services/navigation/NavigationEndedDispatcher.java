/*
 * Registers nested listeners called with no arguments when navigation ends; no removal method.
 */
package com.fenlerix.coyote.maps.services.navigation;

public interface NavigationEndedDispatcher {
    interface NavigationEndedListener {
        void onNavigationEnded();
    }

    void addListener(NavigationEndedListener listener);
}
