/*
 * Terminal high-level state with id SESSION_LOST: any event is ignored without throwing, start
 * keeps no listener so no exit point is ever reported, and stop does nothing. Unlike QuitState it
 * does not override toString.
 */
package com.fenlerix.coyote.services.stateMachine.states;

import com.fenlerix.coyote.services.stateMachine.CoyoteHLState;
import com.fenlerix.coyote.services.stateMachine.CoyoteHLStateId;
import com.fenlerix.coyote.services.stateMachine.Event;
import com.fenlerix.coyote.services.stateMachine.NoTransitionDefinedException;
import com.fenlerix.coyote.services.stateMachine.State;

public class SessionLostState implements CoyoteHLState {
    @Override
    public CoyoteHLStateId getId() {
        return CoyoteHLStateId.SESSION_LOST;
    }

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
}
