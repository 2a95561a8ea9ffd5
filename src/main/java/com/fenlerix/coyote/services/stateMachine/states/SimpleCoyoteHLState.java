/*
 * High-level state identified only by the id given to its constructor; its transition behaviour
 * comes from AutoTransitionState, and it prints as its id.
 */
package com.fenlerix.coyote.services.stateMachine.states;

import com.fenlerix.coyote.services.stateMachine.AutoTransitionState;
import com.fenlerix.coyote.services.stateMachine.CoyoteHLState;
import com.fenlerix.coyote.services.stateMachine.CoyoteHLStateId;

public class SimpleCoyoteHLState extends AutoTransitionState<CoyoteHLState> implements CoyoteHLState {

    private CoyoteHLStateId id;

    public SimpleCoyoteHLState(CoyoteHLStateId id) {
        this.id = id;
    }

    @Override
    public CoyoteHLStateId getId() {
        return this.id;
    }

    @Override
    public String toString() {
        // A null id passed to the constructor makes this throw NullPointerException.
        return this.id.toString();
    }
}
