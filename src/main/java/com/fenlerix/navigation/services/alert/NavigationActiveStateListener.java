/*
 * Turns navigation state updates into alert-condition change notifications: the constructor
 * registers this object with the provider, and an update calls the callback only when the
 * navigation-active flag flips.
 */
package com.fenlerix.navigation.services.alert;

import app.navigation.events.NavigationStateListener;
import app.navigation.events.NavigationStateProvider;

import com.fenlerix.coyote.maps.services.navigation.NavigationState;

import conditions.AlertConditionCallback;
import conditions.AlertCondition;

public final class NavigationActiveStateListener implements NavigationStateListener, AlertCondition {

    private final AlertConditionCallback callback;

    /**
     * Starts false, so a first update that reports inactive navigation triggers no callback.
     */
    private boolean navigationActive;

    public NavigationActiveStateListener(NavigationStateProvider navigationStateProvider, AlertConditionCallback callback) {
        this.callback = callback;
        navigationStateProvider.addStateListener((NavigationStateListener) this);
    }

    @Override
    public void onNavigationStateChanged(NavigationState navigationState) {
        boolean navigationActive = navigationState.isNavigationActive();
        if (this.navigationActive != navigationActive) {
            this.navigationActive = navigationActive;
            callback.onConditionChanged();
        }
    }
}
