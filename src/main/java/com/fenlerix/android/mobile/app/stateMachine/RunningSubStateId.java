package com.fenlerix.android.mobile.app.stateMachine;

/**
 * Enumeration to hold all the possible running state components identifiers
 */
public enum RunningSubStateId {
    /**
     * Reordering these constants changes their ordinals and the order returned by values().
     */
    RUNNING,
    REMOTE_DB_ERROR,
    REMOTE_DB_AUTHENTICATION_FAILED,
    REMOTE_DB_AUTHENTICATION_ABORT,
    SERVER_BLOCK,
    REFRESH,
    SIGNOUT,
    SESSION_LOST,
    SESSION_KEY_EXPIRED,
    SESSION_KEY_EXPIRED_ABORT,
    CHECK_PARTNER,
    INVALID_SESSION_KEY,
    QUIT
}
