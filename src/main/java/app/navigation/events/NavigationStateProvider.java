/*
 * Holds the current NavigationState: callers set and read it, ask whether navigation is active,
 * and add or remove NavigationStateListener instances.
 */
package app.navigation.events;

import com.fenlerix.coyote.maps.services.navigation.NavigationState;

public interface NavigationStateProvider {

    void addStateListener(NavigationStateListener stateListener);

    void removeStateListener(NavigationStateListener stateListener);

    void setState(NavigationState state);

    boolean isNavigating();

    NavigationState getState();
}
