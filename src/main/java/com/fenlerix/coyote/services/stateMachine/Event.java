package com.fenlerix.coyote.services.stateMachine;

/**
 * An event handed to a state. States match events by identity.
 */
public interface Event {
}
