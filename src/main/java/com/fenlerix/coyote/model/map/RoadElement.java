package com.fenlerix.coyote.model.map;

/**
 * Interface representing road elements displayed on the map.
 */

public interface RoadElement {
    /**
     * Indicate whether if the RoadElement is drawn on the road.
     *
     * @return true if the marker should be drawn on the road, else marker is drawn like a map text tip
     */
    boolean isOnRoad();
}
