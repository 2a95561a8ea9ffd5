/*
 * Fluent builder that configures the StateRepresentation of one state. Each method adds a trigger
 * behavior, a substate link or an entry or exit action, then returns this for chaining. Substates
 * are fetched from the shared StateRegistry and linked in both directions. ignore and permit both
 * attach the shared defaultGuard.
 */
package statemachine;

import app.statemachine.StateChangeTransition;
import app.statemachine.Transition;

import callbacks.Action2;
import callbacks.ActionWithArgs;
import callbacks.StateCallback;
import callbacks.StateRegistry;

import triggers.IgnoreTrigger;

public final class TransitionBuilder<TState, TTrigger> {
    private final StateRepresentation<TState, TTrigger> stateRepresentation;
    /**
     * Used only by substate to resolve the representation of a child state.
     */
    private final StateRegistry<TState, StateRepresentation<TState, TTrigger>> stateRegistry;

    public TransitionBuilder(StateRepresentation<TState, TTrigger> stateRepresentation, StateRegistry<TState, StateRepresentation<TState, TTrigger>> stateRegistry) {
        this.stateRepresentation = stateRepresentation;
        this.stateRegistry = stateRegistry;
    }

    public final TransitionBuilder<TState, TTrigger> ignore(TTrigger trigger) {
        this.stateRepresentation.addTriggerBehavior(
                new IgnoreTrigger<>(trigger, defaultGuard));
        return this;
    }

    public final TransitionBuilder<TState, TTrigger> permit(TTrigger trigger, TState destinationState) {
        // Rejects a self-transition with IllegalStateException; a null destinationState throws
        // NullPointerException here.
        if (destinationState.equals(stateRepresentation.getUnderlyingState())) {
            throw new IllegalStateException("Permit() (and PermitIf()) require that the destination state is not equal to the source state. To accept a trigger without changing state, use either Ignore() or PermitReentry().");
        }
        this.stateRepresentation.addTriggerBehavior(
                new StateChangeTransition<>(trigger, destinationState, defaultGuard));
        return this;
    }

    /**
     * Links parent to child and child to parent; setSuperstate replaces any superstate the child
     * had before.
     */
    public final TransitionBuilder<TState, TTrigger> substate(TState substate) {
        StateRepresentation<TState, TTrigger> substateRepresentation = stateRegistry.get(substate);
        this.stateRepresentation.addSubstate(substateRepresentation);
        substateRepresentation.setSuperstate(this.stateRepresentation);
        return this;
    }

    public final TransitionBuilder<TState, TTrigger> onEntry(Action2<Transition<TState, TTrigger>> callback) {
        // Entry callbacks are wrapped so they get only the transition, while onExit below stores
        // its callback as given.
        this.stateRepresentation.addEntryAction(new TriggerActionAdapter<>(callback));
        return this;
    }

    public final TransitionBuilder<TState, TTrigger> onExit(Action2<Transition<TState, TTrigger>> callback) {
        this.stateRepresentation.addExitAction(callback);
        return this;
    }

    // Runs a transition callback, ignoring the trigger arguments
    static final class TriggerActionAdapter<TState, TTrigger> implements ActionWithArgs<Transition<TState, TTrigger>, Object[]> {

        /**
         * The wrapped callback; doIt passes it the transition and drops the trigger arguments.
         */
        private final Action2<Transition<TState, TTrigger>> action;

        @Override
        public void doIt(Transition<TState, TTrigger> transition, Object[] args) {
            action.doIt(transition);

        }

        TriggerActionAdapter(Action2<Transition<TState, TTrigger>> action) {
            this.action = action;
        }
    }

    /**
     * One empty StateCallback instance shared by every builder and every ignore or permit
     * transition.
     */
    private static final StateCallback defaultGuard = new StateCallback() {

    };

}
