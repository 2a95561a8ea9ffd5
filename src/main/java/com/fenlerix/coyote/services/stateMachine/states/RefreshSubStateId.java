/*
 * Ids for the sub-states of a refresh flow, one per constant.
 */
package com.fenlerix.coyote.services.stateMachine.states;

public enum RefreshSubStateId {
    COUCHBASE_BLOCK,
    REFRESH_WS_POLL,
    REFRESH_BLOCK,
    REFRESH_CONTINUE,
    REFRESH_WS_RETRY,
    REFRESH_FINISHED
}
