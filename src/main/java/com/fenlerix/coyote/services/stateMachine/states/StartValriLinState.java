/*
 * Builds the start-up high-level state as a sub-state graph on LegacyCoyoteHLState. The
 * constructor wires transitions out of START_COYOTE and COYOTE_RETRY, then marks nine target
 * sub-states as exit points, each exposed by a getter so the enclosing machine can map it to the
 * next high-level state. The refreshRequired flag, fixed at construction, drops the
 * EVENT_REFRESH_UNLOCK transitions when true and is returned by hasBeenRefreshed.
 */
package com.fenlerix.coyote.services.stateMachine.states;

import com.fenlerix.coyote.services.stateMachine.CoyoteEvent;
import com.fenlerix.coyote.services.stateMachine.CoyoteHLStateId;
import com.fenlerix.coyote.services.stateMachine.StateExitPoint;

public class StartValriLinState extends LegacyCoyoteHLState<StartCoyoteSubStateId> {

    private boolean refreshRequired;

    // EXIT POINTS
    private final StateExitPoint checkPartnerExit;
    private final StateExitPoint invalidSessionKeyExit;
    private final StateExitPoint refreshRequiredExit;
    private final StateExitPoint couchbaseErrorExit;
    private final StateExitPoint sessionKeyExpiredAbortExit;
    private final StateExitPoint sessionKeyExpiredExit;
    private final StateExitPoint sessionLostExit;
    private final StateExitPoint valriLinStartedExit;
    private final StateExitPoint signoutExit;


    public StartValriLinState(boolean refreshRequired) {
        // Begins in START_COYOTE under the id COYOTE_SERVICE, the same value getId returns.
        super("StartValriLin", CoyoteHLStateId.COYOTE_SERVICE, StartCoyoteSubStateId.START_COYOTE);
        addTransition(StartCoyoteSubStateId.START_COYOTE, CoyoteEvent.EVENT_COYOTE_OK, StartCoyoteSubStateId.COYOTE_SERVICE_STARTED);
        // When refreshRequired is true this edge and its twin from COYOTE_RETRY are both left out,
        // so REFRESH_REQUIRED cannot be reached and its exit point is never reported.
        if (!refreshRequired) addTransition(StartCoyoteSubStateId.START_COYOTE, CoyoteEvent.EVENT_REFRESH_UNLOCK, StartCoyoteSubStateId.REFRESH_REQUIRED);
        addTransition(StartCoyoteSubStateId.START_COYOTE, CoyoteEvent.EVENT_REMOTE_DB_ERROR, StartCoyoteSubStateId.COUCHBASE_ERROR);
        addTransition(StartCoyoteSubStateId.START_COYOTE, CoyoteEvent.EVENT_COYOTE_KO, StartCoyoteSubStateId.COYOTE_RETRY);
        addTransition(StartCoyoteSubStateId.START_COYOTE, CoyoteEvent.EVENT_SIGNOUT_START, StartCoyoteSubStateId.SIGNOUT);
        addTransition(StartCoyoteSubStateId.START_COYOTE, CoyoteEvent.EVENT_SESSION_LOST, StartCoyoteSubStateId.SESSION_LOST);
        addTransition(StartCoyoteSubStateId.START_COYOTE, CoyoteEvent.EVENT_SESSION_KEY_EXPIRED, StartCoyoteSubStateId.SESSION_KEY_EXPIRED);
        addTransition(StartCoyoteSubStateId.START_COYOTE, CoyoteEvent.EVENT_SESSION_KEY_EXPIRED_ABORT, StartCoyoteSubStateId.SESSION_KEY_EXPIRED_ABORT);
        addTransition(StartCoyoteSubStateId.START_COYOTE, CoyoteEvent.EVENT_INVALID_SESSION_KEY, StartCoyoteSubStateId.INVALID_SESSION_KEY);
        addTransition(StartCoyoteSubStateId.START_COYOTE, CoyoteEvent.EVENT_CHECK_PARTNER_STATE, StartCoyoteSubStateId.CHECK_PARTNER);
        this.refreshRequired = refreshRequired;

        // COYOTE_RETRY loops on EVENT_COYOTE_KO, so repeated failures stay in it; unlike
        // START_COYOTE it has no edges for remote DB error or either session-key-expired event.
        addTransition(StartCoyoteSubStateId.COYOTE_RETRY, CoyoteEvent.EVENT_COYOTE_KO, StartCoyoteSubStateId.COYOTE_RETRY);
        addTransition(StartCoyoteSubStateId.COYOTE_RETRY, CoyoteEvent.EVENT_SIGNOUT_START, StartCoyoteSubStateId.SIGNOUT);
        addTransition(StartCoyoteSubStateId.COYOTE_RETRY, CoyoteEvent.EVENT_COYOTE_OK, StartCoyoteSubStateId.COYOTE_SERVICE_STARTED);
        if (!refreshRequired) addTransition(StartCoyoteSubStateId.COYOTE_RETRY, CoyoteEvent.EVENT_REFRESH_UNLOCK, StartCoyoteSubStateId.REFRESH_REQUIRED);
        addTransition(StartCoyoteSubStateId.COYOTE_RETRY, CoyoteEvent.EVENT_SESSION_LOST, StartCoyoteSubStateId.SESSION_LOST);
        addTransition(StartCoyoteSubStateId.COYOTE_RETRY, CoyoteEvent.EVENT_INVALID_SESSION_KEY, StartCoyoteSubStateId.INVALID_SESSION_KEY);
        addTransition(StartCoyoteSubStateId.COYOTE_RETRY, CoyoteEvent.EVENT_CHECK_PARTNER_STATE, StartCoyoteSubStateId.CHECK_PARTNER);

        // Because sub-states are shared by id, creating exit points after the transitions still
        // marks the very objects those transitions reach; START_COYOTE and COYOTE_RETRY are not
        // exit points, so entering them only notifies transition listeners.
        checkPartnerExit = createExitPoint(StartCoyoteSubStateId.CHECK_PARTNER);
        invalidSessionKeyExit = createExitPoint(StartCoyoteSubStateId.INVALID_SESSION_KEY);
        sessionLostExit = createExitPoint(StartCoyoteSubStateId.SESSION_LOST);
        sessionKeyExpiredExit = createExitPoint(StartCoyoteSubStateId.SESSION_KEY_EXPIRED);
        sessionKeyExpiredAbortExit = createExitPoint(StartCoyoteSubStateId.SESSION_KEY_EXPIRED_ABORT);
        valriLinStartedExit = createExitPoint(StartCoyoteSubStateId.COYOTE_SERVICE_STARTED);
        refreshRequiredExit = createExitPoint(StartCoyoteSubStateId.REFRESH_REQUIRED);
        couchbaseErrorExit = createExitPoint(StartCoyoteSubStateId.COUCHBASE_ERROR);
        signoutExit = createExitPoint(StartCoyoteSubStateId.SIGNOUT);
    }

    @Override
    public CoyoteHLStateId getId() {
        return CoyoteHLStateId.COYOTE_SERVICE;
    }

    public StateExitPoint getCheckPartnerExitPoint() {
        return checkPartnerExit;
    }

    public StateExitPoint getInvalidSessionKeyExitPoint() {
        return invalidSessionKeyExit;
    }

    public StateExitPoint getRefreshRequiredExitPoint() {
        return refreshRequiredExit;
    }

    public StateExitPoint getCouchbaseErrorExitPoint() {
        return couchbaseErrorExit;
    }

    public StateExitPoint getSessionKeyExpiredAbortExitPoint() {
        return sessionKeyExpiredAbortExit;
    }

    public StateExitPoint getSessionKeyExpiredExitPoint() {
        return sessionKeyExpiredExit;
    }

    public StateExitPoint getSessionLostExitPoint() {
        return sessionLostExit;
    }

    public StateExitPoint getSignoutExitPoint() {
        return signoutExit;
    }

    public StateExitPoint getValriLinStartedExitPoint() {
        return valriLinStartedExit;
    }

    /**
     * Returns the constructor flag unchanged; true also means the refresh-unlock transitions were
     * not added.
     */
    public boolean hasBeenRefreshed() {
        return refreshRequired;
    }
}
