/*
 * Forwards a state exit by its construction-time index and serves three registrations. Index 0
 * (UNINITIALIZED) ignores the exit and starts a DordeTorState. Index 1 (GET_DEVICE_ID) expects a
 * DordeTorState and goes to quit or standard login. Index 2 (REFRESH) expects a RefreshState, and
 * any index above 1 takes this branch.
 */
package com.fenlerix.android.mobile.app;

import statemachine2.ExitPoint;
import statemachine2.HighLevelState;
import statemachine2.State;

// Selects the exit route by index: 0 for the uninitialized state, 1 for the device id lookup, otherwise the refresh.
public final class UninitializedExitRouter implements MobileStateMachine.ExitHandler {
    public final MobileStateMachine machine;

    public final int routeIndex;

    public UninitializedExitRouter(MobileStateMachine mobileStateMachine, int i) {
        this.routeIndex = i;
        this.machine = mobileStateMachine;
    }

    @Override
    public final HighLevelState route(State state, ExitPoint exitPoint) {
        int i = this.routeIndex;
        if (i == 0) {
            return MobileStateMachine.routeRefreshStart(this.machine);
        }
        if (i == 1) {
            return MobileStateMachine.routeRetryLogin(this.machine, state, exitPoint);
        }
        return MobileStateMachine.routeRefresh(this.machine, state, exitPoint);
    }
}
