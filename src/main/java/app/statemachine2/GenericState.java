/*
 * High-level state that carries only a CoyoteHLStateId, which getId returns and toString uses as
 * its text; transition behaviour comes from TransitionState.
 */
package app.statemachine2;

import com.fenlerix.coyote.services.stateMachine.CoyoteHLStateId;

import statemachine2.HighLevelState;
import statemachine2.TransitionState;

public final class GenericState extends TransitionState<HighLevelState> implements HighLevelState {

    public GenericState(CoyoteHLStateId id) {
        stateId = id;
    }

    private CoyoteHLStateId stateId;

    @Override
    public final CoyoteHLStateId getId() {
        return stateId;
    }

    @Override
    public final String toString() {
        return stateId.toString();
    }
}
