package com.fenlerix.coyote.services.stateMachine;

/**
 * A state of a state machine. Once started, a state reports through its listener the exit point it
 * has reached; the machine then stops it and starts the next one.
 */
public interface State<T extends State> {

    /**
     * Starts the state. The listener is called back when an exit point is reached, possibly before
     * this method returns.
     */
    void start(StateExitPointReachedListener<T> exitPointReachedListener);

    /**
     * Hands an event to the state.
     *
     * @throws NoTransitionDefinedException if the state has no transition for this event
     */
    void handleEvent(Event event) throws NoTransitionDefinedException;

    void stop();

    interface StateExitPointReachedListener<T extends State> {
        void onExitPointReached(State<T> state, StateExitPoint exitPoint);
    }
}
