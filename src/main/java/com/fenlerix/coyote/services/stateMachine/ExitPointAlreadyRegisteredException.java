package com.fenlerix.coyote.services.stateMachine;

/**
 * Thrown when a second exit point is registered for the same event of a state.
 */
public class ExitPointAlreadyRegisteredException extends RuntimeException {

    public ExitPointAlreadyRegisteredException(Object event, Object state) {
        super("An exit point is already registered for event " + event + " in state " + state);
    }
}
