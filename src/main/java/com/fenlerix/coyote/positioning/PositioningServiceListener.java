/*
 * Callback told of each DynamicMapPosition through onPositionChanged.
 */
package com.fenlerix.coyote.positioning;

import com.fenlerix.coyote.positioning.model.DynamicMapPosition;

public interface PositioningServiceListener {
     void onPositionChanged(DynamicMapPosition position);

}
