package com.fenlerix.coyote.services.stateMachine;

/**
 * Identifiers of the high-level states. Some listeners switch on ordinal(), so the declaration
 * order is part of the contract: append new ids, don't reorder.
 */
public enum CoyoteHLStateId {
    UNINITIALIZED,
    LOGIN,
    CHECK_GPS,
    COYOTE_SERVICE,
    RUNNING,
    GET_DEVICE_ID,
    CHECK_PARTNER_ELIGIBILITY,
    PARTNER_STATE,
    REMOTE_DB_SYNC,
    REMOTE_DB_INIT_OK,
    REMOTE_DB_AUTHENTICATION,
    REFRESH,
    REFRESH_FAIL,
    SERVER_BLOCK,
    SESSION_LOST,
    REMOTE_DB_BLOCK,
    REMOTE_DB_AUTH_FAIL,
    REMOTE_DB_ERROR,
    SIGNOUT,
    INVALID_SESSION_KEY,
    SESSION_KEY_EXPIRED,
    QUIT
}
