package com.fenlerix.coyote.maps.model.guidance;

import com.fenlerix.coyote.maps.services.navigation.NavigationState;

/**
 * Interface for current guidance state
 */
public interface GuidanceStateEntity {

    /**
     * Current navigation state; the default implementation accepts null.
     */
    NavigationState getNavigationState();
}
