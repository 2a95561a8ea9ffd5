package com.fenlerix.coyote.positioning;

import com.fenlerix.coyote.positioning.model.RoadElement;

/**
 * Told when the road element under the current position changes.
 */
public interface CurrentRoadElementListener {
    void onCurrentRoadElementChanged(RoadElement element);
}
