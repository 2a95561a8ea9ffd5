package com.fenlerix.android.mobile.app;

import statemachine2.ExitPoint;
import statemachine2.HighLevelState;
import statemachine2.State;

// Selects the exit route by index: 0 for the remote database auth failure, 1 for the login, otherwise the running state.
public final class LoginExitRouter implements MobileStateMachine.ExitHandler {
    public final MobileStateMachine machine;

    public final int routeIndex;

    public LoginExitRouter(MobileStateMachine mobileStateMachine, int i) {
        this.routeIndex = i;
        this.machine = mobileStateMachine;
    }

    @Override
    public final HighLevelState route(State state, ExitPoint exitPoint) {
        int i = this.routeIndex;
        if (i == 0) {
            return MobileStateMachine.routeLoginCleanup(this.machine);
        }
        if (i == 1) {
            return MobileStateMachine.routeStandardLogin(this.machine, state, exitPoint);
        }
        return MobileStateMachine.routeRemoteDbState(this.machine, state, exitPoint);
    }
}
