/*
 * Forwards a state exit by its construction-time index. Index 0, registered for SIGNOUT, ignores
 * both arguments and yields a new standard login state. Index 1, registered for REMOTE_DB_SYNC,
 * casts the state to RemoteDbSyncState and picks either sign-out or the GPS check.
 */
package com.fenlerix.android.mobile.app;

import statemachine2.ExitPoint;
import statemachine2.HighLevelState;
import statemachine2.State;

// Selects the exit route by index: 0 for the sign-out state, otherwise the remote database sync.
public final class RemoteDbSyncExitRouter implements MobileStateMachine.ExitHandler {
    public final MobileStateMachine machine;

    public final int routeIndex;

    public RemoteDbSyncExitRouter(MobileStateMachine mobileStateMachine, int i) {
        this.routeIndex = i;
        this.machine = mobileStateMachine;
    }

    @Override
    public final HighLevelState route(State state, ExitPoint exitPoint) {
        int i = this.routeIndex;
        if (i == 0) {
            return MobileStateMachine.routeToLogin(this.machine);
        }
        return MobileStateMachine.routeGpsCheck(this.machine, state, exitPoint);
    }
}
