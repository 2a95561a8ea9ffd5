/*
 * Holds the current NavigationState and pushes each change to its listeners. The state starts as
 * null, so isNavigating returns false and new listeners get no replay until the first setState.
 * After that, a newly added listener immediately receives the current state.
 */
package com.fenlerix.coyote.maps.here.services.navigation;

import app.navigation.events.NavigationStateListener;
import app.navigation.events.NavigationStateProvider;

import com.fenlerix.coyote.maps.services.navigation.NavigationState;
import com.fenlerix.utils.collections.SafelyIterableArrayList;

import java.util.Iterator;

public final class NavigationStateHolder implements NavigationStateProvider {
    private NavigationState state;
    private SafelyIterableArrayList listeners = new SafelyIterableArrayList();

    @Override
    public final void removeStateListener(NavigationStateListener listener) {
        this.listeners.remove(listener);
    }

    @Override
    public final NavigationState getState() {
        return this.state;
    }

    @Override
    public final boolean isNavigating() {
        NavigationState state2 = this.state;
        if (state2 == null) {
            return false;
        }
        return state2.isNavigationActive();
    }

    @Override
    public final void addStateListener(NavigationStateListener listener) {
        // A listener that is already present is ignored and gets no replay.
        if (!this.listeners.contains(listener)) {
            this.listeners.add(listener);
            NavigationState controller = this.state;
            if (controller != null) {
                listener.onNavigationStateChanged(controller);
            }
        }
    }

    @Override
    public final void setState(NavigationState newState) {
        // Listeners hear only real changes, so setting the same state twice notifies them once.
        // Passing null after a non-null state counts as a change and is delivered as null.
        if (newState != this.state) {
            this.state = newState;
            Iterator iterator = this.listeners.iterator();
            while (iterator.hasNext()) {
                ((NavigationStateListener) iterator.next()).onNavigationStateChanged(newState);
            }
        }
    }
}
