/*
 * Transition to a fixed target state: apply writes that state into the holder and always returns
 * true, while the trigger and callback go to the base class.
 */
package app.statemachine;

import statecallbacks.StateCallback;

import transitions.BaseTransition;
import statemachine.ValueHolder;

public final class StateChangeTransition<TState, TTrigger> extends BaseTransition<TState, TTrigger> {

    private final TState targetState;

    public StateChangeTransition(TTrigger trigger, TState targetState, StateCallback stateCallback) {
        super(trigger, stateCallback);
        this.targetState = targetState;
    }

    @Override
    public boolean apply(ValueHolder valueHolder) {
        valueHolder.setValue(this.targetState);
        return true;
    }
}
