package com.fenlerix.android.n3.app;

import com.fenlerix.coyote.services.stateMachine.CoyoteStateMachineListener;

/**
 * This listener is used by Activity to receive state machine states :
 *   - Session Lost.
 *   - Refresh fail.
 */
public interface ActivityStateMachineListener extends CoyoteStateMachineListener {
}
