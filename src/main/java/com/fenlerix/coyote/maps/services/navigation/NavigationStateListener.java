package com.fenlerix.coyote.maps.services.navigation;

/**
 * Listener for navigation state changes
 */
public interface NavigationStateListener {

    /**
     * Called when navigation state changes
     *
     * @param navigationState the new navigation state
     */
    void onNavigationStateChanged(NavigationState navigationState);
}
