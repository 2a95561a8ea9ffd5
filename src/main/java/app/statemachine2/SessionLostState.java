/*
 * Terminal high-level state with id SESSION_LOST. Its setOwner, fire and stop do nothing, so any
 * event sent to it is ignored without throwing; toString is not overridden.
 */
package app.statemachine2;

import com.fenlerix.coyote.services.stateMachine.CoyoteHLStateId;
import com.fenlerix.coyote.services.stateMachine.NoTransitionDefinedException;

import statemachine2.HighLevelState;
import statemachine2.State;
import statemachine2.StateEvent;

public final class SessionLostState implements HighLevelState {

    @Override
    public final void setOwner(State.StateOwner<HighLevelState> owner) {
        ;
    }

    @Override
    public final void fire(StateEvent event) throws NoTransitionDefinedException {
        ;
    }

    @Override
    public final void stop() {
        ;
    }

    @Override
    public final CoyoteHLStateId getId() {
        return CoyoteHLStateId.SESSION_LOST;
    }
}
