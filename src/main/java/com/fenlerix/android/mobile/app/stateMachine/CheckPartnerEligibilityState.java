/*
 * Waits for a login exit request and reports it through the listener given to start. If
 * notifyLoginExit is called before start, the request is remembered in pendingExit. start replays
 * it once it has stored the listener.
 */
package com.fenlerix.android.mobile.app.stateMachine;

import com.fenlerix.coyote.services.stateMachine.CoyoteHLState;
import com.fenlerix.coyote.services.stateMachine.CoyoteHLStateId;
import com.fenlerix.coyote.services.stateMachine.Event;
import com.fenlerix.coyote.services.stateMachine.NamedStateExitPoint;
import com.fenlerix.coyote.services.stateMachine.NoTransitionDefinedException;
import com.fenlerix.coyote.services.stateMachine.State;
import com.fenlerix.coyote.services.stateMachine.StateExitPoint;

/**
 * Leaves only through the login exit point, which notifyLoginExit triggers. handleEvent and stop do
 * nothing.
 */
public class CheckPartnerEligibilityState implements CoyoteHLState {

    private StateExitPoint partnerExitPoint = new EligibilityExitPoint("partnerState");
    private StateExitPoint loginExitPoint = new EligibilityExitPoint("login");

    private State.StateExitPointReachedListener<CoyoteHLState> exitPointListener = null;
    /**
     * True only between a notifyLoginExit made with no listener and the next start. Several such
     * calls still produce a single replay.
     */
    private boolean pendingExit = false;

    @Override
    public void handleEvent(Event event) throws NoTransitionDefinedException {}

    @Override
    public void start(State.StateExitPointReachedListener<CoyoteHLState> exitPointReachedListener) {
        exitPointListener = exitPointReachedListener;
        if (pendingExit) {
            // The flag is cleared before notifying, so the exit is reported once even if the
            // listener calls start again during the notification.
            pendingExit = false;
            notifyLoginExit();
        }
    }

    @Override
    public void stop() {}

    @Override
    public CoyoteHLStateId getId() { return CoyoteHLStateId.CHECK_PARTNER_ELIGIBILITY; }

    public StateExitPoint getPartnerExitPoint() { return partnerExitPoint; }

    public StateExitPoint getLoginExitPoint() { return loginExitPoint; }

    public void notifyLoginExit() {
        // not ready to exit yet, postpone notification
        if (exitPointListener == null) {pendingExit = true; return;}
        exitPointListener.onExitPointReached(this, loginExitPoint);
    }

    @Override
    public String toString() { return "[CheckPartnerEligibility]"; }

    /**
     * Inner subclass whose instances carry only the name passed to NamedStateExitPoint.
     */
    private class EligibilityExitPoint extends NamedStateExitPoint {
        EligibilityExitPoint(String name) { super(name); }
    }
}
