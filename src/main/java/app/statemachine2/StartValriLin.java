/*
 * Sub-state machine for the COYOTE_SERVICE phase. It starts in START_COYOTE and moves on
 * CoyoteEvent values to one of several outcome sub-states. The constructor wires every transition,
 * then passes each outcome to getState, which registers it as an exit point so the parent is told
 * when that outcome is entered. The allowRefresh flag decides whether EVENT_REFRESH_UNLOCK leads
 * to REFRESH_REQUIRED, and isRefreshAllowed exposes it. The getters hand out the exit targets so
 * the owning machine can pick what follows each outcome.
 */
package app.statemachine2;

import com.fenlerix.coyote.services.stateMachine.CoyoteHLStateId;
import com.fenlerix.coyote.services.stateMachine.states.StartCoyoteSubStateId;

import statemachine2.TransitionTarget;

import static com.fenlerix.coyote.services.stateMachine.CoyoteEvent.EVENT_CHECK_PARTNER_STATE;
import static com.fenlerix.coyote.services.stateMachine.CoyoteEvent.EVENT_COYOTE_KO;
import static com.fenlerix.coyote.services.stateMachine.CoyoteEvent.EVENT_COYOTE_OK;
import static com.fenlerix.coyote.services.stateMachine.CoyoteEvent.EVENT_INVALID_SESSION_KEY;
import static com.fenlerix.coyote.services.stateMachine.CoyoteEvent.EVENT_REFRESH_UNLOCK;
import static com.fenlerix.coyote.services.stateMachine.CoyoteEvent.EVENT_REMOTE_DB_ERROR;
import static com.fenlerix.coyote.services.stateMachine.CoyoteEvent.EVENT_SESSION_KEY_EXPIRED;
import static com.fenlerix.coyote.services.stateMachine.CoyoteEvent.EVENT_SESSION_KEY_EXPIRED_ABORT;
import static com.fenlerix.coyote.services.stateMachine.CoyoteEvent.EVENT_SESSION_LOST;
import static com.fenlerix.coyote.services.stateMachine.CoyoteEvent.EVENT_SIGNOUT_START;
import static com.fenlerix.coyote.services.stateMachine.states.StartCoyoteSubStateId.CHECK_PARTNER;
import static com.fenlerix.coyote.services.stateMachine.states.StartCoyoteSubStateId.COUCHBASE_ERROR;
import static com.fenlerix.coyote.services.stateMachine.states.StartCoyoteSubStateId.COYOTE_RETRY;
import static com.fenlerix.coyote.services.stateMachine.states.StartCoyoteSubStateId.COYOTE_SERVICE_STARTED;
import static com.fenlerix.coyote.services.stateMachine.states.StartCoyoteSubStateId.INVALID_SESSION_KEY;
import static com.fenlerix.coyote.services.stateMachine.states.StartCoyoteSubStateId.REFRESH_REQUIRED;
import static com.fenlerix.coyote.services.stateMachine.states.StartCoyoteSubStateId.SESSION_KEY_EXPIRED;
import static com.fenlerix.coyote.services.stateMachine.states.StartCoyoteSubStateId.SESSION_KEY_EXPIRED_ABORT;
import static com.fenlerix.coyote.services.stateMachine.states.StartCoyoteSubStateId.SESSION_LOST;
import static com.fenlerix.coyote.services.stateMachine.states.StartCoyoteSubStateId.SIGNOUT;
import static com.fenlerix.coyote.services.stateMachine.states.StartCoyoteSubStateId.START_COYOTE;

public final class StartValriLin extends StateMachine<StartCoyoteSubStateId> {

    private boolean refreshAllowed;

    public StartValriLin(boolean allowRefresh) {
        // START_COYOTE becomes the initial sub-state, created by the base constructor.
        super("StartValriLin", CoyoteHLStateId.COYOTE_SERVICE, START_COYOTE);

        addTransition(START_COYOTE, EVENT_COYOTE_OK, COYOTE_SERVICE_STARTED);

        // When refresh is allowed, no REFRESH_UNLOCK transition is added, so that event has no
        // defined transition from START_COYOTE.
        if (!allowRefresh) {
            addTransition(START_COYOTE, EVENT_REFRESH_UNLOCK, REFRESH_REQUIRED);
        }

        addTransition(START_COYOTE, EVENT_REMOTE_DB_ERROR, COUCHBASE_ERROR);

        addTransition(START_COYOTE, EVENT_COYOTE_KO, COYOTE_RETRY);
        addTransition(START_COYOTE, EVENT_SIGNOUT_START, SIGNOUT);
        addTransition(START_COYOTE, EVENT_SESSION_LOST, SESSION_LOST);
        addTransition(START_COYOTE, EVENT_SESSION_KEY_EXPIRED, SESSION_KEY_EXPIRED);
        addTransition(START_COYOTE, EVENT_SESSION_KEY_EXPIRED_ABORT, SESSION_KEY_EXPIRED_ABORT);
        addTransition(START_COYOTE, EVENT_INVALID_SESSION_KEY, INVALID_SESSION_KEY);
        addTransition(START_COYOTE, EVENT_CHECK_PARTNER_STATE, CHECK_PARTNER);

        // Stored only for isRefreshAllowed; the transitions themselves were chosen from the
        // parameter.
        this.refreshAllowed = allowRefresh;

        // COYOTE_RETRY loops back to itself on each further EVENT_COYOTE_KO until OK, signout or
        // another listed event arrives. Unlike START_COYOTE, it has no transitions for remote
        // database errors or session-key expiry.
        addTransition(COYOTE_RETRY, EVENT_COYOTE_KO, COYOTE_RETRY);
        addTransition(COYOTE_RETRY, EVENT_SIGNOUT_START, SIGNOUT);
        addTransition(COYOTE_RETRY, EVENT_COYOTE_OK, COYOTE_SERVICE_STARTED);

        if (!allowRefresh) {
            addTransition(COYOTE_RETRY, EVENT_REFRESH_UNLOCK, REFRESH_REQUIRED);
        }

        addTransition(COYOTE_RETRY, EVENT_SESSION_LOST, SESSION_LOST);
        addTransition(COYOTE_RETRY, EVENT_INVALID_SESSION_KEY, INVALID_SESSION_KEY);
        addTransition(COYOTE_RETRY, EVENT_CHECK_PARTNER_STATE, CHECK_PARTNER);

        // Each outcome is registered as an exit point, while START_COYOTE and COYOTE_RETRY are
        // not, so entering those two stays inside this machine. REFRESH_REQUIRED is created and
        // registered even when refresh is allowed, though no added transition then reaches it.
        checkPartnerState = getState(CHECK_PARTNER);
        invalidKeyState = getState(INVALID_SESSION_KEY);
        sessionLostState = getState(SESSION_LOST);
        keyExpiredState = getState(SESSION_KEY_EXPIRED);
        keyExpiredAbortState = getState(SESSION_KEY_EXPIRED_ABORT);
        serviceStartedState = getState(COYOTE_SERVICE_STARTED);
        refreshRequiredState = getState(REFRESH_REQUIRED);
        couchbaseErrorState = getState(COUCHBASE_ERROR);
        signoutState = getState(SIGNOUT);



    }

    @Override
    public final CoyoteHLStateId getId() {
        // Returns the fixed COYOTE_SERVICE id, the same value passed to the base constructor.
        return CoyoteHLStateId.COYOTE_SERVICE;
    }

    /**
     * Captured in the constructor; each target is the same entry the transitions above point to,
     * so the owner receives that exact object from onExitPoint.
     */
    private final TransitionTarget checkPartnerState, invalidKeyState,
                                   refreshRequiredState,
                                   couchbaseErrorState,
                                   keyExpiredAbortState;


    public final TransitionTarget getCheckPartnerState() {
        return checkPartnerState;
    }

    public final TransitionTarget getInvalidKeyState() {
        return invalidKeyState;
    }
    public final TransitionTarget getRefreshRequiredState() {
        return refreshRequiredState;
    }
    public final TransitionTarget getCouchbaseErrorState() {
        return couchbaseErrorState;
    }
    public final TransitionTarget getKeyExpiredAbortState() {
        return keyExpiredAbortState;
    }

    private final TransitionTarget keyExpiredState, sessionLostState;

    public final TransitionTarget getKeyExpiredState() {
        return keyExpiredState;
    }

    public final TransitionTarget getSessionLostState() {
        return sessionLostState;
    }


    private final TransitionTarget signoutState;

    public final TransitionTarget getSignoutState() {
        return signoutState;
    }


    private final TransitionTarget serviceStartedState;

    public final TransitionTarget getServiceStartedState() {
        return serviceStartedState;
    }


    /**
     * For example, true means EVENT_REFRESH_UNLOCK has no transition from START_COYOTE or
     * COYOTE_RETRY.
     */
    public final boolean isRefreshAllowed() {
        return refreshAllowed;
    }

}
