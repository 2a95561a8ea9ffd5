/*
 * Sub-states of CheckGpsState; the first two are its success and failure endpoints.
 */
package com.fenlerix.coyote.services.stateMachine.states;

public enum CheckGpsSubStateId {
    CHECK_GPS_SUCCESS,
    CHECK_GPS_FAILURE,
    START_CHECK_GPS,
    GPS_DISABLED,
    RETRY_GPS,
    EDIT_GPS
}
