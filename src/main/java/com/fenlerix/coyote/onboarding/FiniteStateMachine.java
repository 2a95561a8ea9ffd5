/*
 * Runs a state machine in which each state has an entry command and a transition handler that maps
 * the current state and a trigger to the next state. Each trigger asks the current state's handler
 * for the next state, stores it, notifies listeners, then runs that state's command. States must
 * be added with addState before forceState starts the machine.
 */
package com.fenlerix.coyote.onboarding;

import com.fenlerix.utils.collections.UniqueSafelyIterableArrayList;

import asset.copy.Command;

import java.util.HashMap;

public final class FiniteStateMachine<State, Trigger> implements TriggerReceiver<Trigger> {

    public interface TransitionHandler<State, Trigger> {
        State transition(State state, Trigger trigger);
    }

    /**
     * Observer which are notified when state changes.
     */
    public interface StateListener<State> {
        /**
         * Event called when state changes.
         *
         * @param newState next state, also current
         */
        void onStateChanged(State newState);
    }

    /**
     * Observer of state changes that takes the new state untyped.
     */
    public interface StateChangeListener {
        void onStateChanged(Object newState);
    }

    /**
     * FSM specific errors
     */
    public enum FsmErrors {
        /**
         * No errors
         */
        FSM_ERRORS,
        /**
         * No matching trigger
         */
        FSM_NO_MATCHING_TRIGGER
    }

    private State currentState;
    private States states;
    private ExitHandlers exitHandlers;


    private class States extends HashMap<State, Command> {}

    private class ExitHandlers extends HashMap<State, TransitionHandler<State, Trigger>> {

    }

    private UniqueSafelyIterableArrayList<StateListener<State>> listeners;

    FiniteStateMachine() {
        this.listeners = new UniqueSafelyIterableArrayList<>();
        this.states = new FiniteStateMachine.States();
        this.exitHandlers = new ExitHandlers();
    }

    /**
     * A null handler makes the state ignore triggers, and a null command runs nothing on entry.
     */
    public final void addState(State currentState, Command command, TransitionHandler<State, Trigger> transitionHandler) {
        this.states.put(currentState, command);
        this.exitHandlers.put(currentState, transitionHandler);
    }

    public final FsmErrors trigger(Trigger trigger) {
        FsmErrors errors = FsmErrors.FSM_ERRORS;
        TransitionHandler<State, Trigger> transitionHandler = exitHandlers.get(this.currentState);
        // With no handler for the current state, the trigger changes nothing and calls nothing.
        if (transitionHandler != null) {
            this.currentState = transitionHandler.transition(this.currentState, trigger);

            // Listeners hear the new state before its command runs, even when the handler kept the
            // same state.
            for (FiniteStateMachine.StateListener state: this.listeners) {
                state.onStateChanged(this.currentState);
            }

            Command command = this.states.get(this.currentState);
            if (command != null) {
                command.execute();
            }
        }


        // Returned unchanged, including when the trigger was dropped.
        return errors;
    }

    /**
     * The forced state is neither announced nor entered; only the state its handler returns for
     * bootTrigger is.
     */
    public final void forceState(State state, Trigger bootTrigger) {
        this.currentState = state;
        this.trigger(bootTrigger);
    }

    final void addListener(StateListener<State> observer) {
        this.listeners.add(observer);
    }
}
