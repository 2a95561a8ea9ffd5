package com.fenlerix.coyote.maps.services.navigation;

/**
 * Each state records whether navigation is active. RUNNING, JOIN_ROUTE and both rerouting states
 * are active; STOPPED, DESTINATION_REACHED and ERROR are not.
 */
public enum NavigationState {
    /**
     * Navigation not started.
     */
    STOPPED(false),
    /**
     * Navigation is running.
     */
    RUNNING(true),
    /**
     * User is on destination.
     */
    DESTINATION_REACHED(false),
    /**
     * User is joining computed route.
     */
    JOIN_ROUTE(true),
    /**
     * Rerouting is ongoing.
     */
    REROUTING(true),
    /**
     * Rerouting is ongoing, but network indicates that rerouting may not be able to run.
     */
    REROUTING_NO_NETWORK(true),
    /**
     * Unable to route to destination.
     */
    ERROR(false);

    /**
     * Set once per constant from its declaration and never changed afterwards.
     */
    private boolean mNavigationActive;

    NavigationState(boolean navigationActive) {
        this.mNavigationActive = navigationActive;
    }

    public boolean isNavigationActive() {
        return mNavigationActive;
    }
}
