package com.fenlerix.coyote.services.stateMachine;

/**
 * Chooses the next state from the state left and the exit point it reached.
 */
public interface StateFlowController<T extends State> {
    State<T> resolveExitState(State<T> state, StateExitPoint exitPoint);
}
