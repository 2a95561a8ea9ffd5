/*
 * Terminal high-level state with id QUIT. Setting an owner, firing an event and stopping all do
 * nothing, so an event sent here neither moves it nor throws NoTransitionDefinedException. Its
 * string form is "QUIT".
 */
package app.statemachine2;

import com.fenlerix.coyote.services.stateMachine.CoyoteHLStateId;
import com.fenlerix.coyote.services.stateMachine.NoTransitionDefinedException;

import statemachine2.HighLevelState;
import statemachine2.State;
import statemachine2.StateEvent;

public final class QuitState implements HighLevelState {

    @Override
    public final void setOwner(State.StateOwner<HighLevelState> owner) {
        ;
    }

    @Override
    public final void fire(StateEvent event) throws NoTransitionDefinedException {
        ;
    }

    @Override
    public final CoyoteHLStateId getId() {
        return CoyoteHLStateId.QUIT;
    }

    @Override
    public final String toString() {
        return "QUIT";
    }

    @Override
    public final void stop() {
        ;
    }
}
