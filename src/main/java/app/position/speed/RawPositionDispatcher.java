/*
 * Handed to PositionSmoother and then to its sink as the consumer; a raw position passed here
 * becomes the manager's raw position and goes to its raw stream and raw observers.
 */
package app.position.speed;

import com.fenlerix.coyote.positioning.model.DynamicMapPosition;

/**
 * Transmet la dernière position brute au {@link PositionManager}.
 */
public final class RawPositionDispatcher {

    public final PositionManager manager;

    public RawPositionDispatcher(PositionManager manager) {
        this.manager = manager;
    }

    public void dispatchRawPosition(DynamicMapPosition rawPosition) {
        PositionManager.applyRawPosition(manager, rawPosition);
    }
}
