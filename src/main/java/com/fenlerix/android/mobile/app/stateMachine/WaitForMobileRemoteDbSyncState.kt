package com.fenlerix.android.mobile.app.stateMachine

import com.fenlerix.android.mobile.viewmodels.WaitForStateListener
import com.fenlerix.coyote.services.stateMachine.CoyoteHLState
import com.fenlerix.coyote.services.stateMachine.CoyoteStateMachine
import com.fenlerix.coyote.services.stateMachine.CoyoteStateMachineListener

/**
 * Utility class listening to the state machine to wait
 * for the [MobileRemoteDbSyncState] to be reached.
 */
class WaitForMobileRemoteDbSyncState(
    private val stateMachine: CoyoteStateMachine,
    private val listener: WaitForStateListener<MobileRemoteDbSyncState>) : CoyoteStateMachineListener {

    /**
     * If the sync state is already current, the listener is told directly and no state machine
     * listener is registered.
     */
    init {
            val currentState = stateMachine.getCurrentState()
            if (currentState is MobileRemoteDbSyncState) {
                listener.onStateReached(currentState)
            } else {
                stateMachine.addListener(this)
            }
    }

    override fun onStateChanged(oldState: CoyoteHLState?, newState: CoyoteHLState?) {
        if (newState is MobileRemoteDbSyncState) {
            // The listener is removed before notifying, so onStateReached fires once.
            stateMachine.removeListener(this)
            listener.onStateReached(newState)
        }
    }
}
