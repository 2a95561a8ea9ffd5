/*
 * Callback interface that receives each CCPPosition through onPosition.
 */
package com.fenlerix.coyote.positioning;

import com.fenlerix.coyote.positioning.model.CCPPosition;

/**
 * Listener receiving a CCPPosition
 */
public interface CPPPositionListener {
    void onPosition(CCPPosition position);
}
