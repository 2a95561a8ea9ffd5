/*
 * Holds one navigation-ended listener and calls it when notifyNavigationEnded runs; nothing
 * happens if none is set.
 */
package com.fenlerix.coyote.maps.here.services.navigation;

import com.fenlerix.coyote.maps.services.navigation.NavigationEndedDispatcher;
import com.fenlerix.coyote.maps.services.navigation.NavigationEndedNotifier;

public class NavigationEndedService implements NavigationEndedDispatcher, NavigationEndedNotifier {

    private NavigationEndedListener endedListener;

    @Override
    public void notifyNavigationEnded() {
        if (endedListener != null) {
            endedListener.onNavigationEnded();
        }
    }

    @Override
    public void addListener(NavigationEndedListener listener) {
        // Replaces any earlier listener, so only the most recently added one is called.
        endedListener = listener;
    }
}
