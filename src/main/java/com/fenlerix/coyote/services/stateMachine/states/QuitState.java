/*
 * Terminal high-level state with id QUIT: it accepts any event without acting or throwing, keeps
 * no listener from start so it never reports an exit point, stop does nothing, and it prints as
 * QUIT.
 */
package com.fenlerix.coyote.services.stateMachine.states;

import com.fenlerix.coyote.services.stateMachine.CoyoteHLState;
import com.fenlerix.coyote.services.stateMachine.CoyoteHLStateId;
import com.fenlerix.coyote.services.stateMachine.Event;
import com.fenlerix.coyote.services.stateMachine.NoTransitionDefinedException;
import com.fenlerix.coyote.services.stateMachine.State;

public class QuitState implements CoyoteHLState {
    @Override
    public CoyoteHLStateId getId() {
        return CoyoteHLStateId.QUIT;
    }

    /**
     * Events are ignored silently instead of raising NoTransitionDefinedException.
     */
    @Override
    public void handleEvent(Event event) throws NoTransitionDefinedException {
        // no transitions defined in this state
    }

    @Override
    public void start(State.StateExitPointReachedListener<CoyoteHLState> exitPointListener) {
        // no transitions defined in this state
    }

    @Override
    public void stop() {
        // do nothing
    }

    @Override
    public String toString() {
        return "QUIT";
    }
}
