package com.fenlerix.android.mobile.app;

import statemachine2.ExitPoint;
import statemachine2.HighLevelState;
import statemachine2.State;

// Selects the exit route by index: 0 for the expired session key state, otherwise the Coyote service start.
public final class ValriLinExitRouter implements MobileStateMachine.ExitHandler {
    public final MobileStateMachine machine;

    public final int routeIndex;

    public ValriLinExitRouter(MobileStateMachine mobileStateMachine, int i) {
        this.routeIndex = i;
        this.machine = mobileStateMachine;
    }

    @Override
    public final HighLevelState route(State state, ExitPoint exitPoint) {
        int i = this.routeIndex;
        if (i == 0) {
            // Index 0 ignores the state and exit point. Every exit from SESSION_KEY_EXPIRED resets
            // login and restarts the service.
            return MobileStateMachine.routeLogoutWithoutDb(this.machine);
        }
        return MobileStateMachine.routeRunning(this.machine, state, exitPoint);
    }
}
