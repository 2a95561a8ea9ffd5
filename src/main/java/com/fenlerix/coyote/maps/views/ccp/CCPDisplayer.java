/*
 * Contract for placing a CCP at a position and angle, recentering, updating and releasing it.
 */
package com.fenlerix.coyote.maps.views.ccp;

import com.fenlerix.coyote.positioning.model.DynamicMapPosition;

public interface CCPDisplayer {

    void setCCP(DynamicMapPosition center, float angle);
    void centerCCPPosition();
    void updateCCPPosition(DynamicMapPosition center);
    void destroy();
}
