package com.fenlerix.coyote.services.stateMachine;

/**
 * The way a state has been left. Flow controllers match exit points by identity to pick the next
 * state.
 */
public interface StateExitPoint {
}
