/*
 * Receives position updates together with a token of the marker type below.
 */
package app.positioning.listener;

import com.fenlerix.coyote.positioning.Position;

public interface PositionListener {
    void onPositionUpdate(Position position, PositionUpdateToken token);

    interface PositionUpdateToken {
    }
}
