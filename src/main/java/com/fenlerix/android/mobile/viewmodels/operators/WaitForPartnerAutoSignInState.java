/*
 * Delivers the PartnerAutoSignInState to a WaitForStateListener once the state machine is in that
 * state. If the machine is already there, the listener is called synchronously, before the
 * constructor returns. Otherwise an inner waiter subscribes and fires on the first change into
 * that state.
 */
package com.fenlerix.android.mobile.viewmodels.operators;

import com.fenlerix.android.mobile.app.stateMachine.PartnerAutoSignInState;
import com.fenlerix.android.mobile.viewmodels.WaitForStateListener;
import com.fenlerix.coyote.services.stateMachine.CoyoteHLState;
import com.fenlerix.coyote.services.stateMachine.CoyoteStateMachine;
import com.fenlerix.coyote.services.stateMachine.CoyoteStateMachineListener;

public class WaitForPartnerAutoSignInState {

    private final CoyoteStateMachine stateMachine;

    public WaitForPartnerAutoSignInState(CoyoteStateMachine stateMachine, WaitForStateListener<PartnerAutoSignInState> listener) {
        this.stateMachine = stateMachine;
        CoyoteHLState currentState = stateMachine.getCurrentState();
        if (currentState instanceof PartnerAutoSignInState) {
            listener.onStateReached((PartnerAutoSignInState) currentState);
        } else {
            // The waiter stays registered until a matching state arrives; nothing in this class
            // removes it earlier.
            stateMachine.addListener(new PartnerStateWaiter(listener));
        }
    }

    private class PartnerStateWaiter implements CoyoteStateMachineListener {

        private WaitForStateListener<PartnerAutoSignInState> listener;

        PartnerStateWaiter(WaitForStateListener<PartnerAutoSignInState> listener) {
            this.listener = listener;
        }

        @Override
        public void onStateChanged(CoyoteHLState oldState, CoyoteHLState newState) {
            if (newState instanceof PartnerAutoSignInState) {
                // Removing itself before notifying means the listener fires at most once, even if
                // the machine later re-enters the state; the outer stateMachine field exists for
                // this call.
                WaitForPartnerAutoSignInState.this.stateMachine.removeListener(this);
                listener.onStateReached((PartnerAutoSignInState) newState);
            }
        }
    }

}
