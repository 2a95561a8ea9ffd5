package com.fenlerix.coyote.services.stateMachine;

/**
 * Holds a current state, hands it the events and moves to the next state when it reaches an exit
 * point.
 */
public interface StateMachine<T extends State> {

    void start();

    void handleEvent(Event event) throws NoTransitionDefinedException;

    State<T> getCurrentState();

    void addListener(StateMachineListener<T> listener);

    void removeListener(StateMachineListener<T> listener);
}
