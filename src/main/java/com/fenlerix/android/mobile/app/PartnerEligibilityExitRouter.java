/*
 * Forwards a state exit to one of two MobileStateMachine routes, picked by the index fixed at
 * construction. REFRESH_FAIL is registered with 0, which matches the exit against the machine's
 * own two fail exit points. CHECK_PARTNER_ELIGIBILITY is registered with 1, which casts the state
 * to CheckPartnerEligibilityState.
 */
package com.fenlerix.android.mobile.app;

import statemachine2.ExitPoint;
import statemachine2.HighLevelState;
import statemachine2.State;

// Selects the exit route by index: 0 for the refresh failure state, otherwise the partner eligibility check.
public final class PartnerEligibilityExitRouter implements MobileStateMachine.ExitHandler {
    public final MobileStateMachine machine;

    public final int routeIndex;

    public PartnerEligibilityExitRouter(MobileStateMachine mobileStateMachine, int i) {
        this.routeIndex = i;
        this.machine = mobileStateMachine;
    }

    @Override
    public final HighLevelState route(State state, ExitPoint exitPoint) {
        int i = this.routeIndex;
        if (i == 0) {
            return MobileStateMachine.routeRetryFromFail(this.machine, state, exitPoint);
        }
        return MobileStateMachine.routeLoginResult(this.machine, state, exitPoint);
    }
}
