package com.fenlerix.coyote.services.map;

/**
 * Listener for navigation state changes
 *
 */
public interface NavigationStateListener {
    /**
     * Receives only the new state. Use isNavigationActive to tell whether guidance is still
     * running.
     */
    void onNavigationStateChanged(NavigationState newState);
}
