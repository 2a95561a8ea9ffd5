/*
 * Forwards a navigation-info reset to a single listener. addListener replaces any earlier listener
 * instead of adding to it, and a reset is dropped while no listener is set.
 */
package com.fenlerix.coyote.maps.here.services.navigation;

import com.fenlerix.coyote.maps.services.navigation.NavigationInfoResetDispatcher;
import com.fenlerix.coyote.maps.services.navigation.NavigationInfoResetNotifier;

public class DefaultNavigationInfoResetService implements NavigationInfoResetDispatcher,NavigationInfoResetNotifier {

    private NavigationInfoResetListener listener;

    @Override
    public void notifyNavigationInfoReset() {
        if (listener != null) {
            listener.onNavigationInfoReset();
        }
    }

    @Override
    public void addListener(NavigationInfoResetListener listener) {
        this.listener = listener;
    }
}
