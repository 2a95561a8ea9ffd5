/*
 * Leaves as soon as it starts. start reports signOutExitPoint to the given listener synchronously,
 * inside the call, so the state has no events to handle and nothing to stop.
 */
package com.fenlerix.android.mobile.app.stateMachine;

import com.fenlerix.coyote.services.stateMachine.CoyoteHLState;
import com.fenlerix.coyote.services.stateMachine.CoyoteHLStateId;
import com.fenlerix.coyote.services.stateMachine.Event;
import com.fenlerix.coyote.services.stateMachine.NamedStateExitPoint;
import com.fenlerix.coyote.services.stateMachine.NoTransitionDefinedException;
import com.fenlerix.coyote.services.stateMachine.State;

public class MobileInvalidSessionKeyState implements CoyoteHLState {

    /**
     * One instance per state, returned by getSignOutExitPoint, so a caller can compare it with the
     * exit point that start reports.
     */
    private SignOutExitPoint signOutExitPoint = new MobileInvalidSessionKeyState.SignOutExitPoint("signOutExitPoint");

    @Override
    public void handleEvent(Event event) throws NoTransitionDefinedException {
        // no event is managed here
    }

    @Override
    public void start(State.StateExitPointReachedListener<CoyoteHLState> exitPointReachedListener) {
        // the state is exiting immediately
        exitPointReachedListener.onExitPointReached(this, signOutExitPoint);
    }

    public SignOutExitPoint getSignOutExitPoint() {
        return signOutExitPoint;
    }

    @Override
    public void stop() {
    }

    @Override
    public CoyoteHLStateId getId() { return CoyoteHLStateId.INVALID_SESSION_KEY; }

    /**
     * Public type with a package-private constructor, so only code in this package can create one.
     */
    public class SignOutExitPoint extends NamedStateExitPoint {
        SignOutExitPoint(String name) { super(name); }
    }
}
