/*
 * Receives each position that PositionManager delivers to its position or raw observer lists.
 */
package app.position.speed;

import com.fenlerix.coyote.positioning.model.DynamicMapPosition;

public interface PositionObserver {
    void onPosition(DynamicMapPosition position);
}
