/*
 * Position source type whose nested callback receives each new Position.
 */
package app.positioning.source;

import com.fenlerix.coyote.positioning.Position;

public interface PositionSource {

    interface PositionCallback {
        void onPositionChanged(Position position);
    }
}
