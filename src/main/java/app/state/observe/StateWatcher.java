/*
 * Delivers the StateMachine's CheckPartnerEligibilityState to a callback once, whether the machine
 * is already in that state or reaches it later. The constructor checks the current state first. If
 * the machine is not there yet, the constructor registers a StateListener that waits for the first
 * transition into that state.
 */
package app.state.observe;

import app.state.CheckPartnerEligibilityState;
import asset.copy.Consumer;
import statemachine2.HighLevelState;
import statemachine2.StateChangeListener;
import statemachine2.StateMachine;

public final class StateWatcher {

    private final StateMachine source;

    public StateWatcher(StateMachine stateMachine, Consumer<CheckPartnerEligibilityState> callback) {
        source = stateMachine;

        final HighLevelState currentState = stateMachine.getState();

        if (currentState instanceof CheckPartnerEligibilityState) {
            callback.execute((CheckPartnerEligibilityState) currentState);
        } else {
            stateMachine.addListener(new StateListener(callback));
        }
    }

    private final class StateListener implements StateChangeListener {

        private Consumer<CheckPartnerEligibilityState> observer;

        StateListener(Consumer<CheckPartnerEligibilityState> callback) {
            observer = callback;
        }

        @Override
        public final void onStateChanged(HighLevelState oldState, HighLevelState newState) {
            if (newState instanceof CheckPartnerEligibilityState) {
                // Unregistering before the callback runs means later entries into the state do not
                // call it again.
                source.removeListener(this);
                observer.execute((CheckPartnerEligibilityState) newState);
            }
        }
    }
}
