package com.fenlerix.coyote.maps.services.navigation;

/**
 * Navigation mode
 */
public enum NavigationMode {
    /**
     * Not started.
     */
    NONE,
    /**
     * Simulation on the route.
     */
    SIMULATION,
    /**
     * Real navigation.
     */
    NAVIGATION,
    /**
     * Tracking mode.
     */
    TRACKING
}
