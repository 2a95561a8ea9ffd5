/*
 * Gives the current road element and takes a listener for changes to it.
 */
package com.fenlerix.coyote.positioning;

import com.fenlerix.coyote.positioning.model.RoadElement;

public interface RoadElementAccessor {
    RoadElement getRoadElement();
    void setRoadElementListener(CurrentRoadElementListener currentRoadElementListener);
}
