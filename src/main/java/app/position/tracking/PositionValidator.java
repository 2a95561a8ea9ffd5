/*
 * Decides whether the latest raw position can be used: every position from the service is recorded
 * through a method reference registered at construction, and isPositionUsable checks that record
 * against the state machine.
 */
package app.position.tracking;

import com.fenlerix.coyote.positioning.model.DynamicMapPosition;
import com.fenlerix.coyote.services.stateMachine.CoyoteHLStateId;

import app.positioning.source.PositionUsabilityCheck;
import app.position.speed.PositionService;
import statemachine2.StateMachine;

public final class PositionValidator implements PositionUsabilityCheck {
    private DynamicMapPosition lastPosition;
    private final StateMachine stateMachine;

    public PositionValidator(StateMachine stateMachine, PositionService positionService) {
        lastPosition = null;
        this.stateMachine = stateMachine;
        positionService.addRawObserver(this::setPosition);
    }

    @Override
    public final boolean isPositionUsable() {
        DynamicMapPosition position = this.lastPosition;

        // Returns false before any position arrives, when the latest one is invalid, or while the
        // state machine is in CHECK_GPS.
        return position != null && position.isValid() && stateMachine.getState().getId() != CoyoteHLStateId.CHECK_GPS;
    }

    final void setPosition(DynamicMapPosition position) {
        this.lastPosition = position;
    }
}
