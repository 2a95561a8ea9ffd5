/*
 * Defines the GPS check stage of the high-level state machine as a table of sub-state transitions
 * keyed by sub-state and event. It begins in START_CHECK_GPS and ends in CHECK_GPS_SUCCESS or
 * CHECK_GPS_FAILURE. The exit points for those two sub-states are built once in the constructor
 * and returned by the two getters. A disabled GPS can loop between GPS_DISABLED, RETRY_GPS and
 * EDIT_GPS until a check succeeds or the edit is cancelled.
 */
package com.fenlerix.coyote.services.stateMachine.states;

import com.fenlerix.coyote.services.stateMachine.CoyoteEvent;
import com.fenlerix.coyote.services.stateMachine.CoyoteHLStateId;
import com.fenlerix.coyote.services.stateMachine.StateExitPoint;

public class CheckGpsState extends LegacyCoyoteHLState<CheckGpsSubStateId> {
    private StateExitPoint successExitPoint;
    private StateExitPoint failureExitPoint;

    public CheckGpsState() {
        super("CheckGps", CoyoteHLStateId.CHECK_GPS, CheckGpsSubStateId.START_CHECK_GPS);

        addTransition(CheckGpsSubStateId.START_CHECK_GPS, CoyoteEvent.EVENT_CHECK_GPS_OK, CheckGpsSubStateId.CHECK_GPS_SUCCESS);
        addTransition(CheckGpsSubStateId.START_CHECK_GPS, CoyoteEvent.EVENT_CHECK_GPS_DISABLED, CheckGpsSubStateId.GPS_DISABLED);
        // EVENT_AUTOMOTIVE_DISCONNECTED leads to a different sub-state depending on where it
        // arrives: EDIT_GPS from here, RETRY_GPS from GPS_DISABLED, and back to START_CHECK_GPS
        // from RETRY_GPS.
        addTransition(CheckGpsSubStateId.START_CHECK_GPS, CoyoteEvent.EVENT_AUTOMOTIVE_DISCONNECTED, CheckGpsSubStateId.EDIT_GPS);


        addTransition(CheckGpsSubStateId.GPS_DISABLED, CoyoteEvent.EVENT_GPS_DISABLED_RETRY, CheckGpsSubStateId.RETRY_GPS);
        addTransition(CheckGpsSubStateId.GPS_DISABLED, CoyoteEvent.EVENT_EDIT_GPS, CheckGpsSubStateId.EDIT_GPS);
        addTransition(CheckGpsSubStateId.GPS_DISABLED, CoyoteEvent.EVENT_AUTOMOTIVE_DISCONNECTED, CheckGpsSubStateId.RETRY_GPS);

        addTransition(CheckGpsSubStateId.RETRY_GPS, CoyoteEvent.EVENT_CHECK_GPS_DISABLED, CheckGpsSubStateId.GPS_DISABLED);
        addTransition(CheckGpsSubStateId.RETRY_GPS, CoyoteEvent.EVENT_AUTOMOTIVE_DISCONNECTED, CheckGpsSubStateId.START_CHECK_GPS);
        addTransition(CheckGpsSubStateId.RETRY_GPS, CoyoteEvent.EVENT_CHECK_GPS_OK, CheckGpsSubStateId.CHECK_GPS_SUCCESS);

        addTransition(CheckGpsSubStateId.EDIT_GPS, CoyoteEvent.EVENT_GPS_DISABLED_RETRY, CheckGpsSubStateId.RETRY_GPS);
        // Cancelling from EDIT_GPS is the only path into CHECK_GPS_FAILURE.
        addTransition(CheckGpsSubStateId.EDIT_GPS, CoyoteEvent.EVENT_GPS_DISABLED_CANCEL, CheckGpsSubStateId.CHECK_GPS_FAILURE);

        // Exit points are created after all transitions are registered, and the two sub-states
        // they wrap have no outgoing transitions of their own.
        successExitPoint = createExitPoint(CheckGpsSubStateId.CHECK_GPS_SUCCESS);
        failureExitPoint = createExitPoint(CheckGpsSubStateId.CHECK_GPS_FAILURE);
    }

    public final StateExitPoint getSuccessExitPoint() {
        return successExitPoint;
    }

    public final StateExitPoint getFailureExitPoint() {
        return failureExitPoint;
    }
}
