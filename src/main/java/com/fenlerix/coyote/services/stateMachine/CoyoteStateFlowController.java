package com.fenlerix.coyote.services.stateMachine;

/**
 * Defines the flow of the high-level state machine: its initial state, and the state that follows
 * each exit point.
 */
public interface CoyoteStateFlowController {

    CoyoteHLState getInitialState();

    State<CoyoteHLState> getNextState(State<CoyoteHLState> state, StateExitPoint exitPoint);
}
