package com.fenlerix.coyote.services.map;

import com.fenlerix.coyote.model.map.RoadElement;

/**
 * Callback called when road element change.
 */
public interface CurrentRoadElementListener {
    /**
     * Called on each new current road element.
     * @param element current road element
     */
    void onRoadElementChanged(RoadElement element);
}
