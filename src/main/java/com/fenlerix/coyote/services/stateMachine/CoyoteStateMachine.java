package com.fenlerix.coyote.services.stateMachine;

/**
 * The high-level application state machine (login, engine start, running, refresh, sign-out...).
 */
public interface CoyoteStateMachine {

    void start();

    void sendEvent(CoyoteEvent event);

    CoyoteHLState getCurrentState();

    void addListener(CoyoteStateMachineListener listener);

    void removeListener(CoyoteStateMachineListener listener);
}
