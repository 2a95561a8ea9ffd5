/*
 * Runs a callback once the state machine is in a CheckPartnerEligibilityState. If the machine is
 * already in that state when the constructor runs, the constructor calls back at once. Otherwise
 * it registers a listener on the machine that watches each new state. Until a matching state
 * arrives, the listener stays registered and nothing is called.
 */
package com.fenlerix.android.mobile.viewmodels.dualsim;

import com.fenlerix.android.mobile.app.stateMachine.CheckPartnerEligibilityState;
import com.fenlerix.android.mobile.viewmodels.WaitForStateListener;
import com.fenlerix.coyote.services.stateMachine.CoyoteHLState;
import com.fenlerix.coyote.services.stateMachine.CoyoteStateMachine;
import com.fenlerix.coyote.services.stateMachine.CoyoteStateMachineListener;

public class WaitForCheckPartnerEligibilityState {

    private final CoyoteStateMachine stateMachine;

    public WaitForCheckPartnerEligibilityState(CoyoteStateMachine stateMachine, WaitForStateListener<CheckPartnerEligibilityState> waitForStateListener) {
        this.stateMachine = stateMachine;
        CoyoteHLState currentState = stateMachine.getCurrentState();
        if (currentState instanceof CheckPartnerEligibilityState) {
            waitForStateListener.onStateReached((CheckPartnerEligibilityState) currentState);
        }
        else {
            stateMachine.addListener(new PartnerEligibilityListener(waitForStateListener));
        }
    }

    private class PartnerEligibilityListener implements CoyoteStateMachineListener {

        private WaitForStateListener<CheckPartnerEligibilityState> listener;

        PartnerEligibilityListener(WaitForStateListener<CheckPartnerEligibilityState> listener) {
            this.listener = listener;
        }

        @Override
        public void onStateChanged(CoyoteHLState oldState, CoyoteHLState newState) {
            if (newState instanceof CheckPartnerEligibilityState) {
                // The listener is removed before the callback, so a later change into this state,
                // including one the callback itself causes, does not call it again.
                stateMachine.removeListener(this);
                listener.onStateReached((CheckPartnerEligibilityState) newState);
            }
        }
    }
}
