package com.fenlerix.coyote.services.stateMachine;

/**
 * Told of each transition of the high-level state machine.
 */
public interface CoyoteStateMachineListener {
    void onStateChanged(CoyoteHLState oldState, CoyoteHLState newState);
}
