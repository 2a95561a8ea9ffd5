package com.fenlerix.coyote.services.stateMachine;

/**
 * A state of the high-level application state machine.
 */
public interface CoyoteHLState extends State<CoyoteHLState> {
    CoyoteHLStateId getId();
}
