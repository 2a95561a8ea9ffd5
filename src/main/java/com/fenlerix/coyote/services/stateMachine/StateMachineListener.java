/*
 * Told of each transition, after the old state stops and before the new state starts.
 */
package com.fenlerix.coyote.services.stateMachine;

public interface StateMachineListener<T extends State> {
    /**
     * Gets the state left and the state entered; start() itself reports no transition.
     */
    void onStateChanged(State<T> oldState, State<T> newState);
}
