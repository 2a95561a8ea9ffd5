/*
 * Wraps a nested DefaultStateMachine of sub-states inside one high-level state, and subclasses
 * build its graph through addTransition and createExitPoint, typically from their constructors.
 * Sub-states are created lazily, one object per id, so transitions and exit points naming the same
 * id share one instance. start stores the exit-point listener, registers this object on the inner
 * machine and starts it. Each sub-state change then goes to every transition listener and, if the
 * new sub-state was marked as an exit point, to that exit-point listener. stop clears the
 * exit-point listener and unregisters from the inner machine.
 */
package com.fenlerix.coyote.services.stateMachine.states;

import com.fenlerix.coyote.services.stateMachine.CoyoteHLState;
import com.fenlerix.coyote.services.stateMachine.CoyoteHLStateId;
import com.fenlerix.coyote.services.stateMachine.CoyoteSubState;
import com.fenlerix.coyote.services.stateMachine.DefaultStateMachine;
import com.fenlerix.coyote.services.stateMachine.Event;
import com.fenlerix.coyote.services.stateMachine.NoTransitionDefinedException;
import com.fenlerix.coyote.services.stateMachine.State;
import com.fenlerix.coyote.services.stateMachine.StateExitPoint;
import com.fenlerix.coyote.services.stateMachine.StateFlowController;
import com.fenlerix.coyote.services.stateMachine.StateMachine;
import com.fenlerix.coyote.services.stateMachine.StateMachineListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Base class helping to manage state listeners and exit points.
 */
public class LegacyCoyoteHLState<I> implements CoyoteHLState, StateFlowController<CoyoteSubState>, StateMachineListener<CoyoteSubState> {

    private final String name;

    /**
     * One sub-state per id, kept unique by getOrCreateSubState so that addTransition and
     * createExitPoint always refer to the same objects.
     */
    private Map<I, ExitPointSubState<I>> subStates = new HashMap<>();
    private CoyoteHLStateId id;
    /**
     * Ids whose sub-state is reported as an exit point when entered; each value is the same object
     * stored in subStates.
     */
    private Map<I, StateExitPoint> exitPoints = new HashMap<>();
    private StateMachine<CoyoteSubState> stateMachine;
    /**
     * Set by start and cleared by stop; onStateChanged checks it for null, so changes outside that
     * window report no exit point.
     */
    private State.StateExitPointReachedListener<CoyoteHLState> exitPointListener;


    private List<LegacyCoyoteHLStateListener<I>> listeners = new ArrayList<>();

    /**
     * The initial sub-state is put in the map before the machine is built, so later addTransition
     * calls on that id extend this object rather than a duplicate.
     */
    public LegacyCoyoteHLState(String name, CoyoteHLStateId id, I initialSubState) {
        this.id = id;
        this.name = name;
        ExitPointSubState<I> subState = new ExitPointSubState<>(initialSubState);
        subStates.put(initialSubState, subState);
        stateMachine = new DefaultStateMachine<>(name, subState, this);
    }

    /**
     * Example: addTransition(A, e, B) followed by createExitPoint(B) yields a single B object, so
     * entering B through e finds it in exitPoints.
     */
    private ExitPointSubState<I> getOrCreateSubState(I id) {
        ExitPointSubState<I> result = subStates.get(id);
        if (result == null) {
            result = new ExitPointSubState<>(id);
            subStates.put(id, result);
        }
        return result;
    }

    @Override
    public void handleEvent(Event event) throws NoTransitionDefinedException {
        stateMachine.handleEvent(event);
    }

    @Override
    public void start(State.StateExitPointReachedListener<CoyoteHLState> exitPointListener) {
        this.exitPointListener = exitPointListener;
        stateMachine.addListener(this);
        stateMachine.start();
    }


    /**
     * Transition listeners run before the null check below, so they see every change even when no
     * exit-point listener is set; the casts hold for every state this class creates.
     */
    @Override
    public void onStateChanged(State<CoyoteSubState> oldState, State<CoyoteSubState> newState) {

        for (LegacyCoyoteHLStateListener<I> listener : listeners) {
            listener.onTransition((I) ((ExitPointSubState) oldState).getSubStateId(), (I) ((ExitPointSubState) newState).getSubStateId());
        }

        if (exitPointListener == null) return;

        CoyoteSubState subState = (CoyoteSubState) newState;
        StateExitPoint exitPoint = exitPoints.get(subState.getSubStateId());
        if ( exitPoint != null) {
            exitPointListener.onExitPointReached(this, exitPoint);
        }

    }

    /**
     * Every exit point handed out here is an ExitPointSubState, so the exit point itself is
     * returned as the target state; any other StateExitPoint implementation would fail this cast.
     */
    @Override
    public State<CoyoteSubState> resolveExitState(State<CoyoteSubState>subState, StateExitPoint exitPoint) {
        return (ExitPointSubState<I>) exitPoint;
    }

    public void addListener(LegacyCoyoteHLStateListener<I> listener) {
        listeners.add(listener);
    }

    @Override
    public CoyoteHLStateId getId() {
        return id;
    }

    /**
     * Returns the sub-state itself as the exit point; calling twice with the same id returns the
     * same object.
     */
    protected StateExitPoint createExitPoint(I subStateId) {
        ExitPointSubState<I> exitPoint = getOrCreateSubState(subStateId);
        exitPoints.put(subStateId, exitPoint);
        return exitPoint;
    }

    /**
     * Both ends are created if missing, so a target needs no transitions of its own, as terminal
     * exit sub-states have none.
     */
    protected void addTransition(I currentSubStateId, Event event, I nextSubStateId) {
        getOrCreateSubState(currentSubStateId).addTransition(event, getOrCreateSubState(nextSubStateId));
    }

    @Override
    public void stop() {
        this.exitPointListener = null;
        stateMachine.removeListener(this);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("[");
        builder.append(this.name);
        builder.append("]");
        return builder.toString();
    }

    public interface LegacyCoyoteHLStateListener<J> {
        void onTransition(J oldSubState, J newSubState);
    }


    /**
     * A sub-state that is also an exit point, which is what lets resolveExitState cast between the
     * two.
     */
    private static class ExitPointSubState<J> extends CoyoteSubState<J> implements StateExitPoint {

        public ExitPointSubState(J id) {
            super(id);
        }
    }
}
