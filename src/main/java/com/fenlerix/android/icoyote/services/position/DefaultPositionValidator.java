/*
 * Reports whether the current position can be used by combining the latest update from the
 * positioning service with the state machine's current state.
 */
package com.fenlerix.android.icoyote.services.position;

import com.fenlerix.coyote.positioning.PositioningService;
import com.fenlerix.coyote.positioning.model.DynamicMapPosition;
import com.fenlerix.coyote.services.position.PositionValidator;
import com.fenlerix.coyote.services.stateMachine.CoyoteHLStateId;
import com.fenlerix.coyote.services.stateMachine.CoyoteStateMachine;

public class DefaultPositionValidator implements PositionValidator {

    private final CoyoteStateMachine stateMachine;

    /**
     * Null until the first positioning update, which makes isValid return false.
     */
    private DynamicMapPosition lastPosition;

    public DefaultPositionValidator(CoyoteStateMachine stateMachine, PositioningService positioningService) {
        this.lastPosition = null;
        this.stateMachine = stateMachine;
        positioningService.addListener(this::onPositionChanged);
    }

    @Override
    public boolean isValid() {
        // Needs a received position that is itself valid and a state other than CHECK_GPS; the
        // state is read afresh on every call.
        return lastPosition != null && lastPosition.isValid() && stateMachine.getCurrentState().getId()
                != CoyoteHLStateId.CHECK_GPS;
    }

    void onPositionChanged(DynamicMapPosition mapPosition) {
        this.lastPosition = mapPosition;
    }
}
