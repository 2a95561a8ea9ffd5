/*
 * Lists the navigation states, each fixed with a flag that tells whether navigation counts as
 * active. RUNNING, JOIN_ROUTE and both rerouting states are active; STOPPED, DESTINATION_REACHED
 * and ERROR are not.
 */
package com.fenlerix.coyote.services.map;

/**
 * Describes navigation state
 *
 */
public enum NavigationState {
    /**
     * Navigation stopped
     */
    STOPPED(false),
    /**
     * Navigation running
     */
    RUNNING(true),
    /**
     * Destination reached
     */
    DESTINATION_REACHED(false),
    JOIN_ROUTE(true),
    REROUTING(true),
    REROUTING_NO_NETWORK(true),
    ERROR(false);

    private boolean mNavigationActive;

    NavigationState(boolean active) {
        mNavigationActive = active;
    }

    public final boolean isNavigationActive() {
        return mNavigationActive;
    }
}
