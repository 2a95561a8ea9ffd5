/*
 * Holds the current navigation state and broadcasts each change to the registered listeners. A new
 * listener receives the current state right away if one has been set. Before any state is set,
 * getNavigationState returns null and isNavigating returns false.
 */
package com.fenlerix.coyote.maps.here.services.navigation;

import com.fenlerix.coyote.maps.services.navigation.NavigationState;
import com.fenlerix.coyote.maps.services.navigation.NavigationStateListener;
import com.fenlerix.coyote.maps.services.navigation.NavigationStateService;
import com.fenlerix.utils.collections.SafelyIterableArrayList;

import java.util.List;

public class DefaultNavigationStateService implements NavigationStateService {

    private List<NavigationStateListener> listeners = new SafelyIterableArrayList<>();
    private NavigationState state;


    @Override
    public NavigationState getNavigationState() {
        return state;
    }

    @Override
    public void removeListener(NavigationStateListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void addListener(NavigationStateListener listener) {
        // A listener that is already registered is ignored, which also means it gets no replay of
        // the state.
        if (! listeners.contains(listener)) {
            listeners.add(listener);
            if (state != null) {
                listener.onNavigationStateChanged(state);
            }
        }
    }

    @Override
    public void setNavigationState(NavigationState newState) {
        // Compared by reference, so setting the same state twice in a row produces only one
        // notification.
        if (newState != state) {
            state = newState;
            for (NavigationStateListener listener: listeners) {
                listener.onNavigationStateChanged(newState);
            }
        }
    }

    @Override
    public boolean isNavigating() {
        if (state == null) {
            return false;
        }
        return state.isNavigationActive();
    }
}
