/*
 * Listens to navigation state changes and asks the alert notifier to close alerts whenever
 * navigation switches between active and inactive. The constructor registers the instance as a
 * listener, so states arrive as soon as it is built.
 */
package com.fenlerix.navigation.services.alert;

import com.fenlerix.android.controllers.alertdisplay.AlertCloserNotifier;
import com.fenlerix.android.controllers.alertdisplay.AlertCloserService;
import com.fenlerix.coyote.maps.services.navigation.NavigationState;
import com.fenlerix.coyote.maps.services.navigation.NavigationStateListener;
import com.fenlerix.coyote.maps.services.navigation.NavigationStateService;

/**
 * Closes all displayed alerts when a navigation state start or a navigation state stop occurs.
 */
public class NavigationAlertCloserService implements NavigationStateListener, AlertCloserService {

    private final AlertCloserNotifier alertCloserNotifier;
    /**
     * Last seen activity flag, false until the first change; a first state reporting inactive
     * navigation therefore closes nothing.
     */
    private boolean navigationActive;

    public NavigationAlertCloserService(NavigationStateService navigationStateService, AlertCloserNotifier alertCloserNotifier) {
        this.alertCloserNotifier = alertCloserNotifier;
        navigationStateService.addListener(this);
    }

    @Override
    public void onNavigationStateChanged(NavigationState navigationState) {
        boolean newNavigationState = navigationState.isNavigationActive();
        // Only a transition triggers notifyClosed; repeated states with the same flag are ignored.
        if (navigationActive != newNavigationState) {
            navigationActive = newNavigationState;
            alertCloserNotifier.notifyClosed();
        }
    }

}
