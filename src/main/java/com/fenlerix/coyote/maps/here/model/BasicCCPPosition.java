/*
 * Holds one DynamicMapPosition, set at construction and never reassigned, and exposes it through
 * the CCPPosition interface; getPosition returns that same reference each time.
 */
package com.fenlerix.coyote.maps.here.model;

import com.fenlerix.coyote.positioning.model.CCPPosition;
import com.fenlerix.coyote.positioning.model.DynamicMapPosition;

/**
 * CCP Position implementation.
 */
public class BasicCCPPosition implements CCPPosition {

    private final DynamicMapPosition position;

    public BasicCCPPosition(DynamicMapPosition position) {
        this.position = position;
    }

    @Override
    public DynamicMapPosition getPosition() {
        return position;
    }
}
