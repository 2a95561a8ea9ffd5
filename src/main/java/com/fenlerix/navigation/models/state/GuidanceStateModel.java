package com.fenlerix.navigation.models.state;

import com.fenlerix.coyote.maps.services.navigation.NavigationState;

/**
 * Guidance state models describe the current state of navigation.
 */
public class GuidanceStateModel {

    private NavigationState navigationState;

    /**
     * Wraps the navigation state as given; getNavigationState returns that same object.
     */
    public GuidanceStateModel(NavigationState navigationState) {
        this.navigationState = navigationState;
    }

    public NavigationState getNavigationState() {
        return navigationState;
    }

}
