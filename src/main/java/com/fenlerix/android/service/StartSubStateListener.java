/*
 * Passes each sub-state transition of the start state to CoyoteAndroidService2.retryIfDue, casting
 * the new state to StartCoyoteSubStateId, so that entering COYOTE_RETRY can trigger a rate-limited
 * poll.
 */
package com.fenlerix.android.service;

import com.fenlerix.coyote.services.stateMachine.states.StartCoyoteSubStateId;

import app.statemachine2.StateMachine;

public final class StartSubStateListener implements StateMachine.TransitionListener {
    public final CoyoteAndroidService2 service;

    public StartSubStateListener(CoyoteAndroidService2 service) {
        this.service = service;
    }

    @Override
    public final void onTransition(Object oldState, Object newState) {
        CoyoteAndroidService2.retryIfDue(this.service, (StartCoyoteSubStateId) newState);
    }
}
