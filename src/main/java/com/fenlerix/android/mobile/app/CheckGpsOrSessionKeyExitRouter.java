/*
 * Dispatches exits for two registrations made by MobileStateMachine. Index 0 is used for
 * INVALID_SESSION_KEY and hands a SignOutState to routeSignInRetry. Index 1 is used for CHECK_GPS
 * and hands a CheckGpsStateMobile to routeCheckGps, and any index other than 0 also takes that GPS
 * branch.
 */
package com.fenlerix.android.mobile.app;

import statemachine2.ExitPoint;
import statemachine2.HighLevelState;
import statemachine2.State;

// Selects the exit route by index: 0 for the invalid session key state, otherwise the GPS check.
public final class CheckGpsOrSessionKeyExitRouter implements MobileStateMachine.ExitHandler {
    public final MobileStateMachine machine;

    public final int routeIndex;

    public CheckGpsOrSessionKeyExitRouter(MobileStateMachine mobileStateMachine, int i) {
        this.routeIndex = i;
        this.machine = mobileStateMachine;
    }

    @Override
    public final HighLevelState route(State state, ExitPoint exitPoint) {
        int i = this.routeIndex;
        if (i == 0) {
            return MobileStateMachine.routeSignInRetry(this.machine, state, exitPoint);
        }
        return MobileStateMachine.routeCheckGps(this.machine, state, exitPoint);
    }
}
