package com.fenlerix.coyote.maps.services.navigation;

/**
 * Provide services to read and write current navigation state
 */
public interface NavigationStateService {
    /**
     * get actual navigation state
     *
     * @return NavigationState actual navigation state
     */
    NavigationState getNavigationState();

    /**
     * add a navigation state listener
     *
     * @param listener navigation state changed listener
     */
    void addListener(NavigationStateListener listener);

    /**
     * remove a navigation state listener
     *
     * @param listener navigation state changed listener
     */
    void removeListener(NavigationStateListener listener);

    /**
     * Replace actual navigation state
     *
     * @param state new navigation state
     */
    void setNavigationState(NavigationState state);

    /**
     * This interface does not say how the result relates to getNavigationState. Implementations
     * define it.
     */
    boolean isNavigating();
}
