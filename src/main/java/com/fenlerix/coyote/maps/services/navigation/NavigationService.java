package com.fenlerix.coyote.maps.services.navigation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.navigation.events.NavigationStateListener;

import app.navigation.state.NavigationState2;
import listener.StateListener;

import com.fenlerix.coyote.services.destination.Destination;

/**
 * Starts, computes and stops navigation. Start and compute failures are returned as a
 * NavigationError value; NONE means success.
 */
public interface NavigationService {
    /**
     * Errors on navigation start
     */
    enum NavigationError {
        // No error
        NONE,
        // Guidance is not ready
        GUIDANCE_NOT_READY,
        // Positioning failed
        POSITIONING_FAILED,
        // Not ready
        NOT_READY,
        // Out of memory
        OUT_OF_MEMORY,
        // Parameters are not valid
        INVALID_PARAMETERS,
        // Operation is not allowed in current state
        INVALID_OPERATION,
        // Can't find a route to given destination
        NOT_FOUND,
        // Route computation is aborted
        ABORTED,
        // Operation is not allowed
        OPERATION_NOT_ALLOWED,
        // Invalid credentials
        INVALID_CREDENTIALS,
        // Other unknown errors
        UNKNOWN
    }

    interface NavigationListener {
        /**
         * A single callback carries every navigation event, delivered as a StateListener.
         */
        void onNavigationEvent(StateListener event);
    }

    /**
     * Navigation listeners and route listeners are separate sets; each has its own add and remove
     * pair.
     */
    void addListener(NavigationListener listener);
    void removeListener(NavigationListener listener);

    void addRouteListener(NavigationStateListener listener);
    void removeRouteListener(NavigationStateListener listener);

    /**
     * Start navigation to given destination
     *
     * @param destination destination to reach.
     * @param recommended true to start on recommended route.
     * @return error on navigation start.
     */
    NavigationError startNavigation(@NonNull NavigationState2 destination, boolean recommended);

    /**
     * Compute to reach given destination
     * @param destination  destination to reach.
     * @return error on navigation start.
     */
    NavigationError computeRoute(@NonNull NavigationState2 destination);

    /**
     * Stop the current navigation
     */
    void stopNavigation();

    /**
     * Get current destination.
     * @return current destination or null if there is no destination.
     */
    @Nullable
    Destination getDestination();

    /**
     * Called on the main thread once the application reaches its running state.
     */
    void onAppRunning();
}
