/*
 * Source of CCPPosition updates, delivered to the listener set through setCCPPositionListener.
 */
package com.fenlerix.coyote.positioning;

import com.fenlerix.coyote.positioning.model.CCPPosition;

public interface CCPPositionManager {
    interface CCPPositionListener {
        void onPosition(CCPPosition position);
    }

    void setCCPPositionListener(CCPPositionListener listener);
}
