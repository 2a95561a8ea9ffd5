/*
 * Forwards a state exit by the index fixed at construction. Index 0, registered for
 * REMOTE_DB_ERROR, returns a new RunningState without looking at the state or exit point, so any
 * exit resumes running. Index 1, registered for PARTNER_STATE, defers to routePartnerAutoSignIn.
 */
package com.fenlerix.android.mobile.app;

import app.state.RunningState;
import statemachine2.ExitPoint;
import statemachine2.HighLevelState;
import statemachine2.State;

// Selects the exit route by index: 0 for the remote database error state, otherwise the partner state.
public final class PartnerStateExitRouter implements MobileStateMachine.ExitHandler {
    public final MobileStateMachine machine;

    public final int routeIndex;

    public PartnerStateExitRouter(MobileStateMachine mobileStateMachine, int i) {
        this.routeIndex = i;
        this.machine = mobileStateMachine;
    }

    @Override
    public final HighLevelState route(State state, ExitPoint exitPoint) {
        int i = this.routeIndex;
        if (i == 0) {
            return new RunningState();
        } else {
            return MobileStateMachine.routePartnerAutoSignIn(this.machine, state, exitPoint);
        }
    }
}
