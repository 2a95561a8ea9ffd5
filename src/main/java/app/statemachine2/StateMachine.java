package app.statemachine2;

import com.fenlerix.coyote.services.stateMachine.CoyoteHLStateId;
import com.fenlerix.coyote.services.stateMachine.NoTransitionDefinedException;

import java.util.ArrayList;
import java.util.HashMap;

import statemachine2.ExitPoint;
import statemachine2.HighLevelState;
import statemachine2.State;
import statemachine2.StateChangeObserver;
import statemachine2.StateEvent;
import statemachine2.StateMachineEngine;
import statemachine2.TransitionResolver;
import statemachine2.TransitionTarget;
import statemachine2.ValueState;

public class StateMachine<I> implements HighLevelState, TransitionResolver<ValueState>, StateChangeObserver<ValueState> {

    public StateMachine(String name, CoyoteHLStateId stateId, I initialState) {
        this.stateId = stateId;
        this.name = name;
        final StateEntry<I> firstState = new StateEntry<>(initialState);
        states.put(initialState, firstState);
        // The initial entry goes into states before the engine is built, so later addTransition
        // calls on the same value reuse it.
        engine = new StateMachineEngine<>(name, firstState, this);
    }

    // SUB STATE
    private static final class StateEntry<I> extends ValueState<I> implements TransitionTarget {

        public StateEntry(I value) {
            super(value);
        }
    }

    private StateMachineEngine engine;

    private final String name;

    private HashMap<I, StateEntry<I>> states = new HashMap<>();

    /**
     * Values are matched by equals and hashCode, so each value maps to one entry. For example,
     * adding A to B and then B to C reuses the same B entry.
     */
    private StateEntry<I> getOrCreateState(I value) {
        StateEntry<I> entry = states.get(value);
        if (entry == null) {
            entry = new StateEntry<>(value);
            states.put(value, entry);
        }
        return entry;
    }

    protected final void addTransition(I from, StateEvent event, I to) {
        getOrCreateState(from)
                .addTransition(event, getOrCreateState(to));
    }

    private State.StateOwner<HighLevelState> listener;


    @Override
    public final void setOwner(State.StateOwner<HighLevelState> owner) {
        // Transitions must be in place before this call, because it starts the engine; a subclass
        // constructor finishes before any owner can be set.
        listener = owner;
        engine.addObserver(this);
        engine.start();
    }

    @Override
    public final void stop() {
        // After stop, exit states are no longer forwarded, and the engine stops reporting changes
        // to this machine.
        listener = null;
        engine.removeObserver(this);
    }

    @Override
    public final void fire(StateEvent event) throws NoTransitionDefinedException {
        engine.dispatchEvent(event);
    }

    // Registers the sub state as one that hands control back to the owner when entered
    protected final TransitionTarget getState(I state) {
        StateEntry<I> entry = getOrCreateState(state);
        lastStates.put(state, entry);
        return entry;
    }

    private CoyoteHLStateId stateId;

    @Override
    public CoyoteHLStateId getId() {
        return stateId;
    }


    private HashMap<I, TransitionTarget> lastStates = new HashMap<>();


    @Override
    public final State<ValueState> resolveNext(State<ValueState> source, ExitPoint target) {
        // Every target passed here must be a StateEntry, or the cast fails.
        return (StateEntry<I>) target;
    }

    @Override
    public final void onStateChanged(State<ValueState> oldState, State<ValueState> newState) {

        for (TransitionListener listener : transitionListeners) {
            listener.onTransition(
                    ((StateEntry<I>) oldState).getValue(),
                    ((StateEntry<I>) newState).getValue()
            );
        }

        // Listeners are notified before exit-point forwarding, and the owner must be a
        // StateMachineEngine for the onExitPoint call.
        if (listener != null) {
            final I value = ((ValueState<I>)newState).getValue();
            final TransitionTarget target = lastStates.get(value);
            if (target != null) {
                ((StateMachineEngine) listener).onExitPoint(this, target);
            }
        }
    }

    @Override
    public final String toString() {
        return new StringBuilder("[")
                .append(name)
                .append("]")
                .toString();
    }

    public interface TransitionListener<I> {

        void onTransition(I from, I to);
    }

    private ArrayList<TransitionListener> transitionListeners = new ArrayList<>();

    /**
     * Listeners accumulate in call order, and none can be removed.
     */
    public final void addTransitionListener(TransitionListener<I> transitionListener) {
        transitionListeners.add(transitionListener);
    }

}
