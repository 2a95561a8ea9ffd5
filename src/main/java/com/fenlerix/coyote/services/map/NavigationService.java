package com.fenlerix.coyote.services.map;

import com.fenlerix.coyote.services.destination.Destination;
import com.fenlerix.coyote.services.itinerary.Itinerary;

/**
 * Service responsible for navigating to a given destination.
 * Logic is the following:
 * - should be map service specific
 *
 */
public interface NavigationService {

    /**
     * startNavigation reports failure through this value instead of throwing. Check for NONE
     * before assuming guidance started.
     */
    enum NavigationError {
        NONE,
        GUIDANCE_NOT_READY,
        POSITIONING_FAILED,
        NOT_READY,
        OUT_OF_MEMORY,
        INVALID_PARAMETERS,
        INVALID_OPERATION,
        NOT_FOUND,
        ABORTED,
        OPERATION_NOT_ALLOWED,
        INVALID_CREDENTIALS,
        UNKNOWN,
    }

    /**
     * Each Reroute passed here has its own listeners. Cancelling it ends with onRerouteCompleted
     * and then no further events.
     */
    interface NavigationListener {
        /**
         * Provide a calculated reroute to our current navigation.
         * @param reroute reroute calculated
         */
        void onReroute(Reroute reroute);
    }

    /**
     * Start navigating to the given itinerary.
     * @param itinerary itinerary to follow
     * @param voiceGuidanceEnabled Should guidance announces be notified at start ?
     * @return {@link NavigationError}
     */
    NavigationError startNavigation(Itinerary itinerary, boolean voiceGuidanceEnabled);

    void stopNavigation();

    /**
     * Navigation listeners and state listeners are registered separately. Remove each through its
     * own matching method.
     */
    void addNavigationListener(NavigationListener navigationListener);

    void addStateListener(NavigationStateListener listener);

    /**
     * Returns the destination of the navigation or null if currently not navigating.
     */
    Destination getDestination();

    void removeNavigationListener(NavigationListener navigationListener);

    void removeStateListener(NavigationStateListener listener);
}
