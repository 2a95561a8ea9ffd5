/*
 * A high-level state machine state that finishes with success on the first position it receives,
 * or leaves through a sign-out exit point. setOwner stores the owner, enters START_CHECK_GPS and
 * registers this object with the PositionService. onPosition and fire then report an exit point to
 * the owner, which must be a StateMachineEngine. The sub-state guards detaching, so the observer
 * is removed once whichever path ends the check first.
 */
package com.fenlerix.android.mobile.services.statemachine;

import com.fenlerix.coyote.positioning.model.DynamicMapPosition;
import com.fenlerix.coyote.services.stateMachine.CoyoteEvent;
import com.fenlerix.coyote.services.stateMachine.CoyoteHLStateId;
import com.fenlerix.coyote.services.stateMachine.NoTransitionDefinedException;

import app.position.speed.PositionObserver;
import app.position.speed.PositionService;
import statemachine2.ExitPoint;
import statemachine2.HighLevelState;
import statemachine2.NamedExitPoint;
import statemachine2.State;
import statemachine2.StateEvent;
import statemachine2.StateMachineEngine;

public final class CheckGpsStateMobile implements HighLevelState, PositionObserver {

    /*
     * Data
     */
    private final PositionService stateMachine;
    /**
     * Set by setOwner. fire and onPosition cast it to StateMachineEngine, so any other owner type
     * fails with a ClassCastException when an exit is reported.
     */
    private State.StateOwner<HighLevelState> listener;
    enum CheckGpsSubStateId {
        UNINITIALIZED,
        CHECK_GPS_SUCCESS,
        CHECK_GPS_FAILURE,
        START_CHECK_GPS,
    }

    private ExitPoint successState = new NamedGpsState("Success");
    private ExitPoint signOutState = new NamedGpsState("SignOut");
    /**
     * Only START_CHECK_GPS enables work: stop and onPosition both test for it, and it holds from
     * setOwner until the first position or stop.
     */
    private CheckGpsSubStateId subState = CheckGpsSubStateId.UNINITIALIZED;
    private final class NamedGpsState extends NamedExitPoint {
        NamedGpsState(String name) {
            super(name);
        }
    }

    /**
     * The owner is not known yet; observation starts only when setOwner is called.
     */
    public CheckGpsStateMobile(PositionService stateMachine) {
        super();
        this.stateMachine = stateMachine;
    }

    /*
     * Interface implementation
     */

    @Override
    public final void setOwner(State.StateOwner<HighLevelState> listener) {
        this.listener = listener;
        subState = CheckGpsSubStateId.START_CHECK_GPS;
        stateMachine.addPositionObserver(this);
    }

    @Override
    public final void fire(StateEvent event) throws NoTransitionDefinedException {
        // Every other event is ignored without throwing. stop runs first, so the position observer
        // is detached before the engine leaves through the sign-out exit point.
        if (event == CoyoteEvent.EVENT_SIGNOUT_START) {
            stop();
            ((StateMachineEngine) listener).onExitPoint(this, signOutState);
        }
    }

    @Override
    public final void stop() {
        // A stop after success does nothing, because onPosition already left START_CHECK_GPS and
        // removed the observer. A repeated stop is a no-op for the same reason.
        if (subState == CheckGpsSubStateId.START_CHECK_GPS) {
            subState = CheckGpsSubStateId.UNINITIALIZED;
            stateMachine.removePositionObserver(this);
        }
    }

    @Override
    public final CoyoteHLStateId getId() {
        return CoyoteHLStateId.CHECK_GPS;
    }

    @Override
    public final String toString() {
        return "[CheckGpsStateMobile]";
    }

    @Override
    public final void onPosition(DynamicMapPosition gpsInfo) {
        // Wait for the first position before exiting with success
        if(subState == CheckGpsSubStateId.START_CHECK_GPS) {
            // Leaving START_CHECK_GPS first turns later positions into no-ops, so the success
            // transition fires only once per setOwner.
            subState = CheckGpsSubStateId.CHECK_GPS_SUCCESS;
            ((StateMachineEngine) listener).onExitPoint(this, successState);
            // The observer is detached after the engine has been told to exit; the sub-state set
            // above already blocks a second success.
            stateMachine.removePositionObserver(this);
        }
    }

    public final ExitPoint getSignOutState() {
        return signOutState;
    }

    public final ExitPoint getSuccessState() {
        return successState;
    }
}
