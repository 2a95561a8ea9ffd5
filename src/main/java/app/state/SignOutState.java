/*
 * A high-level state that leaves as soon as it is attached: setOwner() passes its only exit point
 * straight to the owner's onExitPoint, so it never waits for an event. It reports
 * CoyoteHLStateId.INVALID_SESSION_KEY as its id, ignores every event and has nothing to stop.
 */
package app.state;

import com.fenlerix.coyote.services.stateMachine.CoyoteHLStateId;
import com.fenlerix.coyote.services.stateMachine.NoTransitionDefinedException;

import statemachine2.StateEvent;
import statemachine2.HighLevelState;
import statemachine2.NamedExitPoint;
import statemachine2.State;
import statemachine2.StateMachineEngine;

/**
 * Invalid session key state; leaves at once through the sign-out exit point.
 */
public final class SignOutState implements HighLevelState {

    private SignOutExitPoint signOutExitPoint;

    public SignOutState() {
        this.signOutExitPoint = new SignOutExitPoint();
    }

    @Override
    public final CoyoteHLStateId getId() {
        return CoyoteHLStateId.INVALID_SESSION_KEY;
    }

    @Override
    public final void stop() {
    }

    /**
     * Unlike CheckPartnerEligibilityState, nothing is deferred here. The owner must already be a
     * non-null StateMachineEngine when setOwner() runs, since the exit fires during attachment.
     */
    @Override
    public final void setOwner(State.StateOwner<HighLevelState> stateOwner) {
        ((StateMachineEngine) stateOwner).onExitPoint(this, this.signOutExitPoint);
    }

    @Override
    public final void fire(StateEvent event) throws NoTransitionDefinedException {
    }

    public final SignOutExitPoint getSignOutExitPoint() {
        return this.signOutExitPoint;
    }

    public final class SignOutExitPoint extends NamedExitPoint {
        SignOutExitPoint() {
            super("signOutExitPoint");
        }
    }
}
