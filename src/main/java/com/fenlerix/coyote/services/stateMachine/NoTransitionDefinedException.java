package com.fenlerix.coyote.services.stateMachine;

/**
 * Thrown when a state receives an event for which it defines no transition.
 */
public class NoTransitionDefinedException extends Exception {

    public NoTransitionDefinedException(Object event, Object state) {
        super("No transition defined for event " + event + " in state " + state);
    }
}
