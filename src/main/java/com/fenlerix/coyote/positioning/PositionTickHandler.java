/*
 * Callback run on every reinjection tick with the timestamped last position, the raw position,
 * listener and speed.
 */
package com.fenlerix.coyote.positioning;

import com.fenlerix.coyote.positioning.model.DynamicMapPosition;
import app.measure.Speed2;

public interface PositionTickHandler {
    void handleTick(DynamicMapPosition message, DynamicMapPosition rawPosition,
        PositionReinjectorDispatcher.PositionReinjectorListener listener, Speed2 speed);
}
