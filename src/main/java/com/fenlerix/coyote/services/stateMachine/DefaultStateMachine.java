package com.fenlerix.coyote.services.stateMachine;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * State machine driven by exit points: when the current state reports one, the flow controller
 * resolves the next state, the old state is stopped, listeners are told, then the new state is
 * started.
 */
public class DefaultStateMachine<T extends State> implements StateMachine<T>, State.StateExitPointReachedListener<T> {

    private static final Logger logger = LoggerFactory.getLogger(DefaultStateMachine.class);

    private final String name;
    private final State<T> initialState;
    private final StateFlowController<T> flowController;
    private final List<StateMachineListener<T>> listeners = new CopyOnWriteArrayList<>();
    private State<T> currentState;

    public DefaultStateMachine(String name, State<T> initialState, StateFlowController<T> flowController) {
        this.name = name;
        this.initialState = initialState;
        this.flowController = flowController;
    }

    /**
     * Makes the initial state current and starts it.
     */
    @Override
    public void start() {
        currentState = initialState;
        currentState.start(this);
    }

    /**
     * Requires start() to have run.
     */
    @Override
    public void handleEvent(Event event) throws NoTransitionDefinedException {
        logger.debug("[{}] {}, event {}", name, currentState, event);
        currentState.handleEvent(event);
    }

    /**
     * Exit points reported by a state that is no longer current are ignored, so a stale state
     * cannot move the machine.
     */
    @Override
    public void onExitPointReached(State<T> state, StateExitPoint exitPoint) {
        State<T> previous = currentState;
        if (state != previous) {
            logger.debug("[{}] ignoring exit point {} from inactive state {}", name, exitPoint, state);
            return;
        }
        State<T> next = flowController.resolveExitState(previous, exitPoint);
        logger.debug("[{}] {} => {}", name, previous, next);
        previous.stop();
        currentState = next;
        for (StateMachineListener<T> listener : listeners) {
            listener.onStateChanged(previous, next);
        }
        next.start(this);
    }

    @Override
    public State<T> getCurrentState() {
        return currentState;
    }

    @Override
    public void addListener(StateMachineListener<T> listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(StateMachineListener<T> listener) {
        listeners.remove(listener);
    }

    @Override
    public String toString() {
        return "[" + name + "] - " + currentState;
    }
}
