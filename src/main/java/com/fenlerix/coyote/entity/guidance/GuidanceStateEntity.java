/*
 * Read-only view that exposes a single navigation state value.
 */
package com.fenlerix.coyote.entity.guidance;

import com.fenlerix.coyote.services.map.NavigationState;

public interface GuidanceStateEntity {
    NavigationState getNavigationState();
}
