package com.fenlerix.coyote.model.guidance;

import com.fenlerix.coyote.services.map.NavigationState;

/**
 * The type Guidance state model.
 */
public class GuidanceStateModel {

    /**
     * Set only in the constructor and never changed. A null state is stored as is.
     */
    private NavigationState navigationState;

    /**
     * Instantiates a new Guidance state model.
     *
     * @param navigationState the navigation state
     */
    public GuidanceStateModel(NavigationState navigationState) {
        this.navigationState = navigationState;
    }

    /**
     * Gets navigation state.
     *
     * @return the navigation state
     */
    public final NavigationState getNavigationState() {
        return navigationState;
    }
}
