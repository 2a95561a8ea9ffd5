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
     * If the sync state is already current, sync is resumed directly and no listener is
     * registered.
     */
    init {
            val currentState = stateMachine.getCurrentState()
            if (currentState is MobileRemoteDbSyncState) {
                currentState.resumeSync()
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
