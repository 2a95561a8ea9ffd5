package com.fenlerix.coyote.services.stateMachine;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * High-level state machine whose flow comes from a CoyoteStateFlowController. Events with no
 * transition in the current state are logged and dropped.
 */
public class DefaultCoyoteStateMachine implements CoyoteStateMachine {

    private static final Logger logger = LoggerFactory.getLogger(DefaultCoyoteStateMachine.class);

    private final CoyoteHLState initialState;
    private final DefaultStateMachine<CoyoteHLState> stateMachine;
    private final List<CoyoteStateMachineListener> listeners = new CopyOnWriteArrayList<>();

    public DefaultCoyoteStateMachine(CoyoteStateFlowController controller) {
        this.initialState = controller.getInitialState();
        this.stateMachine = new DefaultStateMachine<>("CoyoteStateMachine", initialState, controller::getNextState);
        this.stateMachine.addListener(this::changeState);
    }

    @Override
    public void start() {
        stateMachine.start();
    }

    @Override
    public void sendEvent(CoyoteEvent event) {
        try {
            stateMachine.handleEvent(event);
        } catch (NoTransitionDefinedException e) {
            logger.debug(e.getMessage());
        }
    }

    /**
     * Tells the listeners of a transition the machine has made.
     */
    public void changeState(State<CoyoteHLState> lastState, State<CoyoteHLState> newState) {
        for (CoyoteStateMachineListener listener : listeners) {
            listener.onStateChanged((CoyoteHLState) lastState, (CoyoteHLState) newState);
        }
    }

    /**
     * Before start() this is the initial state of the flow.
     */
    @Override
    public CoyoteHLState getCurrentState() {
        State<CoyoteHLState> state = stateMachine.getCurrentState();
        return state == null ? initialState : (CoyoteHLState) state;
    }

    @Override
    public void addListener(CoyoteStateMachineListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(CoyoteStateMachineListener listener) {
        listeners.remove(listener);
    }
}
