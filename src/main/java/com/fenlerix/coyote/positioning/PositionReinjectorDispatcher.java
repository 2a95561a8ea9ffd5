/*
 * Namespace for the listener type that PositionReinjector hands to its tick handler on each tick.
 */
package com.fenlerix.coyote.positioning;

import com.fenlerix.coyote.positioning.model.DynamicMapPosition;

public interface PositionReinjectorDispatcher {
    /**
     * Listener receiving a DynamicMapPosition
     */
    interface PositionReinjectorListener {
        void onReinjectedPosition(DynamicMapPosition position);
    }
}
