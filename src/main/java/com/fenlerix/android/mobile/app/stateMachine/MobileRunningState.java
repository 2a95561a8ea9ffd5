/*
 * Running state built on LegacyCoyoteHLState with RunningSubStateId sub states. The constructor
 * registers transitions that all start from the RUNNING sub state, one per CoyoteEvent. It then
 * creates an exit point for each target sub state other than RUNNING, plus one for QUIT. The
 * getters return those exit points for use by callers.
 */
package com.fenlerix.android.mobile.app.stateMachine;

import com.fenlerix.coyote.services.stateMachine.CoyoteEvent;
import com.fenlerix.coyote.services.stateMachine.CoyoteHLStateId;
import com.fenlerix.coyote.services.stateMachine.StateExitPoint;
import com.fenlerix.coyote.services.stateMachine.states.LegacyCoyoteHLState;

public class MobileRunningState extends LegacyCoyoteHLState<RunningSubStateId> {

    /**
     * Each exit point field is set once in the constructor from createExitPoint and is never
     * reassigned in this class.
     */
    private StateExitPoint sessionLostExitPoint;
    private StateExitPoint invalidSessionKeyExitPoint;
    private StateExitPoint sessionKeyExpiredExitPoint;
    private StateExitPoint sessionKeyExpiredAbortExitPoint;
    private StateExitPoint checkPartnerExitPoint;
    private StateExitPoint signOutExitPoint;

    // RunningState exits for remote DB
    private StateExitPoint remoteDbErrorExitPoint;
    private StateExitPoint remoteDbAuthFailedExitPoint;
    private StateExitPoint remoteDbAuthAbortExitPoint;

    private StateExitPoint serverBlockExitPoint;

    private StateExitPoint refreshExitPoint;
    private StateExitPoint quitExitPoint;

    public MobileRunningState() {
        // super receives the name "Running", the high-level id RUNNING and
        // RunningSubStateId.RUNNING, which is the sub state that every transition below starts
        // from.
        super("Running", CoyoteHLStateId.RUNNING, RunningSubStateId.RUNNING);
        // while an event is OK or KO, running state always stay in running sub state
        addTransition(RunningSubStateId.RUNNING, CoyoteEvent.EVENT_COYOTE_OK, RunningSubStateId.RUNNING);
        addTransition(RunningSubStateId.RUNNING, CoyoteEvent.EVENT_COYOTE_KO, RunningSubStateId.RUNNING);
        // informs that a server block has been received
        addTransition(RunningSubStateId.RUNNING, CoyoteEvent.EVENT_SERVER_BLOCK, RunningSubStateId.SERVER_BLOCK);
        // track information that there is a remote db error
        addTransition(RunningSubStateId.RUNNING, CoyoteEvent.EVENT_REMOTE_DB_ERROR, RunningSubStateId.REMOTE_DB_ERROR);
        // track information that the remote db authentication failed
        addTransition(RunningSubStateId.RUNNING, CoyoteEvent.EVENT_REMOTE_DB_FAILED, RunningSubStateId.REMOTE_DB_AUTHENTICATION_FAILED);
        // track information that the remote db authentication has been aborted
        addTransition(RunningSubStateId.RUNNING, CoyoteEvent.EVENT_REMOTE_DB_ABORT, RunningSubStateId.REMOTE_DB_AUTHENTICATION_ABORT);
        // Start sign out
        addTransition(RunningSubStateId.RUNNING, CoyoteEvent.EVENT_SIGNOUT_START, RunningSubStateId.SIGNOUT);
        // Session is lost
        addTransition(RunningSubStateId.RUNNING, CoyoteEvent.EVENT_SESSION_LOST, RunningSubStateId.SESSION_LOST);
        // check the state of the partner, so we are going to a partner sub state
        addTransition(RunningSubStateId.RUNNING, CoyoteEvent.EVENT_CHECK_PARTNER_STATE, RunningSubStateId.CHECK_PARTNER);
        // invalid session key
        addTransition(RunningSubStateId.RUNNING, CoyoteEvent.EVENT_INVALID_SESSION_KEY, RunningSubStateId.INVALID_SESSION_KEY);
        // refresh unlock
        addTransition(RunningSubStateId.RUNNING, CoyoteEvent.EVENT_REFRESH_UNLOCK, RunningSubStateId.REFRESH);
        // session key expired
        addTransition(RunningSubStateId.RUNNING, CoyoteEvent.EVENT_SESSION_KEY_EXPIRED, RunningSubStateId.SESSION_KEY_EXPIRED);
        // session key expired, aborted
        addTransition(RunningSubStateId.RUNNING, CoyoteEvent.EVENT_SESSION_KEY_EXPIRED_ABORT, RunningSubStateId.SESSION_KEY_EXPIRED_ABORT);

        // Traced example: EVENT_SESSION_LOST moves RUNNING to SESSION_LOST, and
        // createExitPoint(SESSION_LOST) here yields sessionLostExitPoint, which
        // getSessionLostExitPoint returns.
        sessionLostExitPoint = createExitPoint(RunningSubStateId.SESSION_LOST);
        invalidSessionKeyExitPoint = createExitPoint(RunningSubStateId.INVALID_SESSION_KEY);
        sessionKeyExpiredExitPoint = createExitPoint(RunningSubStateId.SESSION_KEY_EXPIRED);
        sessionKeyExpiredAbortExitPoint = createExitPoint(RunningSubStateId.SESSION_KEY_EXPIRED_ABORT);
        checkPartnerExitPoint = createExitPoint(RunningSubStateId.CHECK_PARTNER);
        // SIGNOUT is entered through EVENT_SIGNOUT_START, and this is the exit point that
        // getSignOutExitPoint returns.
        signOutExitPoint = createExitPoint(RunningSubStateId.SIGNOUT);

        // The three remote database sub states each get a distinct exit point, so error, failed
        // authentication and aborted authentication can be told apart by which exit point is
        // returned.
        remoteDbErrorExitPoint = createExitPoint(RunningSubStateId.REMOTE_DB_ERROR);
        remoteDbAuthFailedExitPoint = createExitPoint(RunningSubStateId.REMOTE_DB_AUTHENTICATION_FAILED);
        remoteDbAuthAbortExitPoint = createExitPoint(RunningSubStateId.REMOTE_DB_AUTHENTICATION_ABORT);

        serverBlockExitPoint = createExitPoint(RunningSubStateId.SERVER_BLOCK);

        refreshExitPoint = createExitPoint(RunningSubStateId.REFRESH);
        // QUIT gets an exit point although none of the transitions added in this constructor
        // targets it.
        quitExitPoint = createExitPoint(RunningSubStateId.QUIT);
    }

    /**
     * Each getter returns the exit point built in the constructor, so repeated calls give the same
     * instance.
     */
    public StateExitPoint getCheckPartnerExitPoint() {
        return checkPartnerExitPoint;
    }

    public StateExitPoint getInvalidSessionKeyExitPoint() {
        return invalidSessionKeyExitPoint;
    }

    public StateExitPoint getQuitExitPoint() {
        return quitExitPoint;
    }

    public StateExitPoint getRefreshExitPoint() {
        return refreshExitPoint;
    }

    public StateExitPoint getRemoteDbAuthAbortExitPoint() {
        return remoteDbAuthAbortExitPoint;
    }

    public StateExitPoint getRemoteDbAuthFailedExitPoint() {
        return remoteDbAuthFailedExitPoint;
    }

    public StateExitPoint getRemoteDbErrorExitPoint() {
        return remoteDbErrorExitPoint;
    }

    public StateExitPoint getServerBlockExitPoint() {
        return serverBlockExitPoint;
    }

    public StateExitPoint getSessionKeyExpiredAbortExitPoint() {
        return sessionKeyExpiredAbortExitPoint;
    }

    public StateExitPoint getSessionKeyExpiredExitPoint() {
        return sessionKeyExpiredExitPoint;
    }

    public StateExitPoint getSessionLostExitPoint() {
        return sessionLostExitPoint;
    }

    public StateExitPoint getSignOutExitPoint() {
        return signOutExitPoint;
    }
}
