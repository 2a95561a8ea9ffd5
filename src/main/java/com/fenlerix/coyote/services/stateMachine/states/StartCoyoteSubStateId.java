package com.fenlerix.coyote.services.stateMachine.states;

/**
 * Sub-states of the engine start (high-level state COYOTE_SERVICE).
 */
public enum StartCoyoteSubStateId {
    START_COYOTE,
    COYOTE_RETRY,
    COYOTE_SERVICE_STARTED,
    REFRESH_REQUIRED,
    COUCHBASE_ERROR,
    SIGNOUT,
    SESSION_LOST,
    SESSION_KEY_EXPIRED,
    SESSION_KEY_EXPIRED_ABORT,
    INVALID_SESSION_KEY,
    CHECK_PARTNER
}
