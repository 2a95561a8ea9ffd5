package com.fenlerix.coyote.services.stateMachine;

import java.util.HashMap;
import java.util.Map;

/**
 * State that maps each event to at most one exit point and reports that exit point as soon as the
 * event arrives.
 */
public class AutoTransitionState<T extends State> implements State<T> {

    private final Map<Event, StateExitPoint> exitPoints = new HashMap<>();
    private StateExitPointReachedListener<T> exitPointReachedListener;

    /**
     * Registers the exit point reached on an event. A second registration for the same event
     * throws ExitPointAlreadyRegisteredException and the first one stays.
     */
    public void addEventExitPoint(Event event, StateExitPoint exitPoint) {
        if (exitPoints.containsKey(event)) {
            throw new ExitPointAlreadyRegisteredException(event, this);
        }
        exitPoints.put(event, exitPoint);
    }

    @Override
    public void start(StateExitPointReachedListener<T> exitPointReachedListener) {
        this.exitPointReachedListener = exitPointReachedListener;
    }

    /**
     * An event with no registered exit point throws NoTransitionDefinedException. Once stopped, the
     * state no longer reports exit points.
     */
    @Override
    public void handleEvent(Event event) throws NoTransitionDefinedException {
        StateExitPoint exitPoint = exitPoints.get(event);
        if (exitPoint == null) {
            throw new NoTransitionDefinedException(event, this);
        }
        StateExitPointReachedListener<T> listener = exitPointReachedListener;
        if (listener != null) {
            listener.onExitPointReached(this, exitPoint);
        }
    }

    @Override
    public void stop() {
        exitPointReachedListener = null;
    }
}
