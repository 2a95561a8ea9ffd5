/*
 * Builds the running sub-state machine. Every transition starts in RUNNING: two events keep it
 * there, and eleven others each lead to their own sub-state. The constructor then caches the
 * ExitPoint objects for those eleven sub-states plus QUIT. Callers read the cached exit points
 * through the getters, and nothing here changes the table or the fields after construction.
 */
package app.state;

import com.fenlerix.android.mobile.app.stateMachine.RunningSubStateId;
import com.fenlerix.coyote.services.stateMachine.CoyoteEvent;
import com.fenlerix.coyote.services.stateMachine.CoyoteHLStateId;

import app.statemachine2.StateMachine;
import statemachine2.ExitPoint;

/**
 * State machine for the running state
 */
public final class RunningState extends StateMachine<RunningSubStateId> {
    /**
     * Each of the twelve exit-point fields is assigned exactly once, in the constructor, from
     * getState() for the matching sub-state.
     */
    private ExitPoint checkPartnerState;
    private ExitPoint invalidSessionKeyState;
    private ExitPoint quitState;
    private ExitPoint refreshState;
    private ExitPoint remoteDbAbortState;
    private ExitPoint remoteDbAuthFailedState;
    private ExitPoint remoteDbErrorState;
    private ExitPoint serverBlockState;
    private ExitPoint sessionKeyExpiredAbortState;
    private ExitPoint sessionKeyExpiredState;
    private ExitPoint sessionLostState;
    private ExitPoint signOutState;

    public RunningState() {
        // Passes the machine's name, its high-level id CoyoteHLStateId.RUNNING and
        // RunningSubStateId.RUNNING, the sub-state every transition below starts from.
        super("Running", CoyoteHLStateId.RUNNING, RunningSubStateId.RUNNING);
        // EVENT_COYOTE_OK and EVENT_COYOTE_KO both map RUNNING back to RUNNING, so either event is
        // accepted without changing sub-state.
        addTransition(RunningSubStateId.RUNNING, CoyoteEvent.EVENT_COYOTE_OK, RunningSubStateId.RUNNING);
        addTransition(RunningSubStateId.RUNNING, CoyoteEvent.EVENT_COYOTE_KO, RunningSubStateId.RUNNING);
        // No transition in this table starts from any sub-state other than RUNNING, so once one of
        // these fires, the table defines no further move out of the sub-state it reached.
        addTransition(RunningSubStateId.RUNNING, CoyoteEvent.EVENT_SERVER_BLOCK, RunningSubStateId.SERVER_BLOCK);
        addTransition(RunningSubStateId.RUNNING, CoyoteEvent.EVENT_REMOTE_DB_ERROR, RunningSubStateId.REMOTE_DB_ERROR);
        // Event and sub-state names differ in places. EVENT_REMOTE_DB_FAILED leads to
        // REMOTE_DB_AUTHENTICATION_FAILED and EVENT_REMOTE_DB_ABORT to
        // REMOTE_DB_AUTHENTICATION_ABORT. Further down, EVENT_SIGNOUT_START leads to SIGNOUT and
        // EVENT_REFRESH_UNLOCK to REFRESH.
        addTransition(RunningSubStateId.RUNNING, CoyoteEvent.EVENT_REMOTE_DB_FAILED, RunningSubStateId.REMOTE_DB_AUTHENTICATION_FAILED);
        addTransition(RunningSubStateId.RUNNING, CoyoteEvent.EVENT_REMOTE_DB_ABORT, RunningSubStateId.REMOTE_DB_AUTHENTICATION_ABORT);
        addTransition(RunningSubStateId.RUNNING, CoyoteEvent.EVENT_SIGNOUT_START, RunningSubStateId.SIGNOUT);
        addTransition(RunningSubStateId.RUNNING, CoyoteEvent.EVENT_SESSION_LOST, RunningSubStateId.SESSION_LOST);
        addTransition(RunningSubStateId.RUNNING, CoyoteEvent.EVENT_CHECK_PARTNER_STATE, RunningSubStateId.CHECK_PARTNER);
        addTransition(RunningSubStateId.RUNNING, CoyoteEvent.EVENT_INVALID_SESSION_KEY, RunningSubStateId.INVALID_SESSION_KEY);
        addTransition(RunningSubStateId.RUNNING, CoyoteEvent.EVENT_REFRESH_UNLOCK, RunningSubStateId.REFRESH);
        addTransition(RunningSubStateId.RUNNING, CoyoteEvent.EVENT_SESSION_KEY_EXPIRED, RunningSubStateId.SESSION_KEY_EXPIRED);
        addTransition(RunningSubStateId.RUNNING, CoyoteEvent.EVENT_SESSION_KEY_EXPIRED_ABORT, RunningSubStateId.SESSION_KEY_EXPIRED_ABORT);

        this.sessionLostState = getState(RunningSubStateId.SESSION_LOST);
        this.invalidSessionKeyState = getState(RunningSubStateId.INVALID_SESSION_KEY);
        this.sessionKeyExpiredState = getState(RunningSubStateId.SESSION_KEY_EXPIRED);
        this.sessionKeyExpiredAbortState = getState(RunningSubStateId.SESSION_KEY_EXPIRED_ABORT);
        this.checkPartnerState = getState(RunningSubStateId.CHECK_PARTNER);
        this.signOutState = getState(RunningSubStateId.SIGNOUT);
        this.remoteDbErrorState = getState(RunningSubStateId.REMOTE_DB_ERROR);
        this.remoteDbAuthFailedState = getState(RunningSubStateId.REMOTE_DB_AUTHENTICATION_FAILED);
        this.remoteDbAbortState = getState(RunningSubStateId.REMOTE_DB_AUTHENTICATION_ABORT);
        this.serverBlockState = getState(RunningSubStateId.SERVER_BLOCK);
        this.refreshState = getState(RunningSubStateId.REFRESH);
        this.quitState = getState(RunningSubStateId.QUIT);
    }

    /**
     * Each getter returns the reference stored by the constructor, so repeated calls give the same
     * ExitPoint instance and callers can compare it by identity.
     */
    public final ExitPoint getSessionLostState() {
        return this.sessionLostState;
    }

    public final ExitPoint getInvalidSessionKeyState() {
        return this.invalidSessionKeyState;
    }

    public final ExitPoint getSessionKeyExpiredState() {
        return this.sessionKeyExpiredState;
    }

    public final ExitPoint getSessionKeyExpiredAbortState() {
        return this.sessionKeyExpiredAbortState;
    }

    public final ExitPoint getCheckPartnerState() {
        return this.checkPartnerState;
    }

    public final ExitPoint getSignOutState() {
        return this.signOutState;
    }

    public final ExitPoint getRemoteDbErrorState() {
        return this.remoteDbErrorState;
    }

    public final ExitPoint getRemoteDbAuthFailedState() {
        return this.remoteDbAuthFailedState;
    }

    public final ExitPoint getRemoteDbAbortState() {
        return this.remoteDbAbortState;
    }

    public final ExitPoint getServerBlockState() {
        return this.serverBlockState;
    }

    public final ExitPoint getRefreshState() {
        return this.refreshState;
    }

    public final ExitPoint getQuitState() {
        return this.quitState;
    }
}
