/*
 * Registers nested no-argument listeners for navigation info resets; the interface offers no
 * removal method.
 */
package com.fenlerix.coyote.maps.services.navigation;

public interface NavigationInfoResetDispatcher {
    interface NavigationInfoResetListener {
        void onNavigationInfoReset();
    }

    void addListener(NavigationInfoResetListener listener);
}
