package models;

import com.fenlerix.coyote.maps.services.navigation.NavigationState;

/**
 * The navigation state as the guidance views show it.
 */
public final class NavigationStateModel {

    private final NavigationState navigationState;

    public NavigationStateModel(NavigationState navigationState) {
        this.navigationState = navigationState;
    }

    public final NavigationState getNavigationState() {
        return navigationState;
    }
}
