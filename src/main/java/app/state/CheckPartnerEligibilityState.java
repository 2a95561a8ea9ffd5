/*
 * A high-level state that handles no events; its one action is to leave through its login exit
 * point. transitionToLogin() hands that exit point to the owning StateMachineEngine. When no owner
 * is attached yet, it records the request instead, and setOwner() performs it once later. The
 * partner exit point is built and exposed through a getter, but no method here leaves through it.
 */
package app.state;

import com.fenlerix.coyote.services.stateMachine.CoyoteHLStateId;
import com.fenlerix.coyote.services.stateMachine.NoTransitionDefinedException;

import statemachine2.ExitPoint;
import statemachine2.StateEvent;
import statemachine2.HighLevelState;
import statemachine2.NamedExitPoint;
import statemachine2.State;
import statemachine2.StateMachineEngine;

/**
 * Check partner eligibility
 */
public final class CheckPartnerEligibilityState implements HighLevelState {
    /**
     * Stays null until setOwner() runs. transitionToLogin() casts it to StateMachineEngine, so an
     * owner of any other type fails there with a ClassCastException.
     */
    private State.StateOwner<HighLevelState> stateMachineContext;
    /**
     * Set only when a login transition is asked for before any owner exists. The next setOwner()
     * clears it and goes to login once.
     */
    private boolean entryPending;
    private ExitPoint partnerState;
    private ExitPoint loginState;

    private final class PartnerStateExit extends NamedExitPoint {
        PartnerStateExit(String exitName) {
            super(exitName);
        }
    }

    public CheckPartnerEligibilityState() {
        partnerState = new PartnerStateExit("partnerState");
        loginState = new PartnerStateExit("login");
    }

    @Override
    public final CoyoteHLStateId getId() {
        return CoyoteHLStateId.CHECK_PARTNER_ELIGIBILITY;
    }

    @Override
    public final void setOwner(State.StateOwner<HighLevelState> stateOwner) {
        this.stateMachineContext = stateOwner;
        // The flag is cleared before the transition runs, so a later setOwner() call finds it
        // false and a deferred login exit is delivered at most once.
        if (this.entryPending) {
            this.entryPending = false;
            transitionToLogin();
        }
    }

    /**
     * Every event is ignored, so this state is left only through an explicit transitionToLogin()
     * call.
     */
    @Override
    public final void fire(StateEvent event) throws NoTransitionDefinedException {
    }

    @Override
    public final void stop() {
    }

    public final void transitionToLogin() {
        // Without an owner yet, the transition is replayed once setOwner() is called
        if (this.stateMachineContext == null) {
            this.entryPending = true;
        } else {
            State.StateOwner<HighLevelState> stateOwner = this.stateMachineContext;
            ExitPoint loginState = this.loginState;
            ((StateMachineEngine) stateOwner).onExitPoint(this, loginState);
        }
    }

    public final ExitPoint getPartnerState() {
        return this.partnerState;
    }

    public final ExitPoint getLoginState() {
        return this.loginState;
    }

    @Override
    public final String toString() {
        return "[CheckPartnerEligibility]";
    }
}
