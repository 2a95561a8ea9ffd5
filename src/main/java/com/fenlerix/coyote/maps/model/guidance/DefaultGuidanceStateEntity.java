/*
 * Holds the current navigation state as a guidance state, with equality based on that state alone.
 */
package com.fenlerix.coyote.maps.model.guidance;

import com.fenlerix.coyote.maps.services.navigation.NavigationState;

/**
 * Default implementation for {@link GuidanceStateEntity}
 */
public class DefaultGuidanceStateEntity implements GuidanceStateEntity {

    private NavigationState navigationState;

    public DefaultGuidanceStateEntity(NavigationState navigationState) {
        this.navigationState = navigationState;
    }
    @Override
    public NavigationState getNavigationState() {
        return navigationState;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DefaultGuidanceStateEntity that = (DefaultGuidanceStateEntity) o;

        // Compared with ==, so equality means the same NavigationState instance, or both null.
        // hashCode gives 0 for null to match.
        return navigationState == that.navigationState;
    }

    @Override
    public int hashCode() {
        return navigationState != null ? navigationState.hashCode() : 0;
    }
}
