/*
 * Runs one refresh of the unlock rights each time the state is entered, through either start() on
 * the older State API or setOwner() on the statemachine2 engine, and turns the result into an exit
 * point. reachExitPoint() reports exit points to whichever of the listener and the owner is set,
 * and stop() clears both. Sub-state listeners hear of the end of each refresh, and first of its
 * success when it succeeds.
 */
package com.fenlerix.coyote.services.stateMachine.states;

import com.fenlerix.coyote.services.refresh.RefreshService;
import com.fenlerix.coyote.services.stateMachine.CoyoteEvent;
import com.fenlerix.coyote.services.stateMachine.CoyoteHLState;
import com.fenlerix.coyote.services.stateMachine.CoyoteHLStateId;
import com.fenlerix.coyote.services.stateMachine.Event;
import com.fenlerix.coyote.services.stateMachine.NamedStateExitPoint;
import com.fenlerix.coyote.services.stateMachine.NoTransitionDefinedException;
import com.fenlerix.coyote.services.stateMachine.State;
import com.fenlerix.coyote.services.stateMachine.StateExitPoint;

import statemachine2.ExitPoint;
import statemachine2.HighLevelState;
import statemachine2.StateEvent;
import statemachine2.StateMachineEngine;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Refreshes the unlock rights through the refresh service when the state starts, then leaves
 * through the exit point matching the refresh result. Sign-out and terminate events leave at any
 * time.
 */
public class RefreshState implements CoyoteHLState, HighLevelState, RefreshService.RefreshServiceListener {

    /**
     * Steps reported to sub-state listeners: a successful refresh reports SUCCESS then FINISHED,
     * and any other result reports only FINISHED.
     */
    public enum RefreshSubState {
        /**
         * The refresh web service succeeded.
         */
        SUCCESS,
        /**
         * The refresh is over, whatever its result.
         */
        FINISHED
    }

    public interface SubStateListener {
        void onSubStateChanged(RefreshSubState subState);
    }

    private final RefreshService refreshService;
    /**
     * Copy-on-write, so a listener may add or remove listeners while it is being notified without
     * disturbing the loop in progress.
     */
    private final List<SubStateListener> subStateListeners = new CopyOnWriteArrayList<>();
    private State.StateExitPointReachedListener<CoyoteHLState> exitPointReachedListener;
    /**
     * The owner when the state runs in the statemachine2 engine (MobileStateMachine); null on the
     * older state API.
     */
    private statemachine2.State.StateOwner<HighLevelState> owner;

    /**
     * Each instance builds its own exit point objects, and flow controllers match them by
     * identity, so the flow must be wired with the getters below.
     */
    private final StateExitPoint refreshOkExitPoint = new RefreshExitPoint("RefreshOk");
    private final StateExitPoint refreshFailExitPoint = new RefreshExitPoint("RefreshFail");
    private final StateExitPoint resolveDordeTorExitPoint = new RefreshExitPoint("ResolveDordeTor");
    private final StateExitPoint partnerSignInExitPoint = new RefreshExitPoint("PartnerSignIn");
    private final StateExitPoint signOutExitPoint = new RefreshExitPoint("SignOut");
    private final StateExitPoint quitExitPoint = new RefreshExitPoint("Quit");

    public RefreshState(RefreshService refreshService) {
        this.refreshService = refreshService;
    }

    @Override
    public void start(State.StateExitPointReachedListener<CoyoteHLState> exitPointReachedListener) {
        // Stored before the refresh begins in case the service answers before refresh() returns,
        // since that result would otherwise find no listener and be dropped.
        this.exitPointReachedListener = exitPointReachedListener;
        refreshService.refresh(this);
    }

    /**
     * A result arriving after the state has been left is ignored.
     */
    /**
     * The statemachine2 start: the refresh starts when the engine hands the state its owner.
     */
    @Override
    public void setOwner(statemachine2.State.StateOwner<HighLevelState> owner) {
        // Set first, for the same reason as in start().
        this.owner = owner;
        refreshService.refresh(this);
    }

    @Override
    public void fire(StateEvent event) throws NoTransitionDefinedException {
        // The event must also implement Event, or the cast throws ClassCastException.
        handleEvent((Event) event);
    }

    @Override
    public void onRefreshResult(RefreshService.RefreshResult result) {
        // Neither API is attached, because the state was stopped or never started, so the result
        // is dropped without notifying sub-state listeners.
        if (exitPointReachedListener == null && owner == null) {
            return;
        }
        StateExitPoint exitPoint;
        switch (result) {
            case SUCCESS:
                notifySubState(RefreshSubState.SUCCESS);
                exitPoint = refreshOkExitPoint;
                break;
            case GET_COYOTE_ID:
                exitPoint = resolveDordeTorExitPoint;
                break;
            case CHECK_PARTNER:
                exitPoint = partnerSignInExitPoint;
                break;
            case BLOCK:
            // BLOCK and any value not listed here both leave through RefreshFail.
            default:
                exitPoint = refreshFailExitPoint;
                break;
        }
        // Sent for every result, and before the exit point is reported, so listeners hear of it
        // while this state is still current.
        notifySubState(RefreshSubState.FINISHED);
        reachExitPoint(exitPoint);
    }

    @Override
    public void handleEvent(Event event) throws NoTransitionDefinedException {
        // Events are compared by identity, and only sign-out and terminate lead out of this state,
        // at any moment of the refresh.
        if (event == CoyoteEvent.EVENT_SIGNOUT_START) {
            reachExitPoint(signOutExitPoint);
        } else if (event == CoyoteEvent.EVENT_TERMINATE) {
            reachExitPoint(quitExitPoint);
        } else {
            throw new NoTransitionDefinedException(event, this);
        }
    }

    private void reachExitPoint(StateExitPoint exitPoint) {
        // Read once, so a stop() running between the null check and the call cannot turn it into a
        // call on null.
        State.StateExitPointReachedListener<CoyoteHLState> listener = exitPointReachedListener;
        if (listener != null) {
            listener.onExitPointReached(this, exitPoint);
        }
        if (owner != null) {
            ((StateMachineEngine) owner).onExitPoint(this, (ExitPoint) exitPoint);
        }
    }

    private void notifySubState(RefreshSubState subState) {
        for (SubStateListener listener : subStateListeners) {
            listener.onSubStateChanged(subState);
        }
    }

    @Override
    public void stop() {
        // Clearing both detaches the state: later refresh results are dropped, and events reach no
        // machine.
        exitPointReachedListener = null;
        owner = null;
    }

    @Override
    public CoyoteHLStateId getId() {
        return CoyoteHLStateId.REFRESH;
    }

    public void addSubStateListener(SubStateListener listener) {
        subStateListeners.add(listener);
    }

    public void removeSubStateListener(SubStateListener listener) {
        subStateListeners.remove(listener);
    }

    public StateExitPoint getRefreshOkExitPoint() {
        return refreshOkExitPoint;
    }

    public StateExitPoint getRefreshFailExitPoint() {
        return refreshFailExitPoint;
    }

    public StateExitPoint getResolveDordeTorExitPoint() {
        return resolveDordeTorExitPoint;
    }

    public StateExitPoint getPartnerSignInExitPoint() {
        return partnerSignInExitPoint;
    }

    public StateExitPoint getSignOutExitPoint() {
        return signOutExitPoint;
    }

    public StateExitPoint getQuitExitPoint() {
        return quitExitPoint;
    }

    @Override
    public String toString() {
        return "[Refresh]";
    }

    /**
     * Implements both exit point types so one object serves both APIs, and the name only shows in
     * toString and logs.
     */
    private static class RefreshExitPoint extends NamedStateExitPoint implements ExitPoint {
        RefreshExitPoint(String name) {
            super(name);
        }
    }
}
