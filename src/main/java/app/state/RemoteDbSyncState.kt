/*
 * Acts as the remote database sync step of a high-level state machine. It starts the remote
 * database accessor and reports exit points to the engine that owns it. Setting the owner starts
 * the accessor at once unless the login stage service reports signed out. startSync starts it only
 * when an owner is set and the service reports signed out. Each start reports syncStartState, and
 * an EVENT_SIGNOUT_START event reports signOutState.
 */
package app.state

import com.fenlerix.android.mobile.services.login.LoginStageService
import app.remotedb.Startable
import com.fenlerix.coyote.services.stateMachine.CoyoteEvent
import com.fenlerix.coyote.services.stateMachine.CoyoteHLStateId
import com.fenlerix.coyote.services.stateMachine.NoTransitionDefinedException
import log.LogDelegate
import statemachine2.ExitPoint
import statemachine2.HighLevelState
import statemachine2.NamedExitPoint
import statemachine2.State
import statemachine2.StateMachineEngine
import statemachine2.StateEvent

class RemoteDbSyncState(
    private val remoteDbAccessor: Startable,
    private val loginStageService: LoginStageService
) : HighLevelState {

    /**
     * Stays null until setOwner runs, and while it is null, fire and startRemoteDb report no exit
     * point.
     */
    private var exitPointReachedListener: State.StateOwner<HighLevelState>? = null

    override fun setOwner(exitPointReachedListener: State.StateOwner<HighLevelState>) {
        LogDelegate.warn("start")
        this.exitPointReachedListener = exitPointReachedListener
        if (!loginStageService.isSignedOut()) {
            startRemoteDb()
        }
    }

    override fun stop() {
        LogDelegate.warn("stop")
    }

    @Throws(NoTransitionDefinedException::class)
    override fun fire(event: StateEvent) {
        // Every other event is ignored without throwing.
        if (event == CoyoteEvent.EVENT_SIGNOUT_START) {
            (exitPointReachedListener as StateMachineEngine<*>?)?.onExitPoint(this, signOutState)
        }
    }

    override fun getId() = CoyoteHLStateId.REMOTE_DB_SYNC

    fun startSync() {
        LogDelegate.warn("start sync")
        if (loginStageService.isSignedOut() && exitPointReachedListener != null) {
            startRemoteDb()
        }
    }

    private fun startRemoteDb() {
        LogDelegate.warn("start remoteDb")
        remoteDbAccessor.start()
        (exitPointReachedListener as StateMachineEngine<*>?)?.onExitPoint(this, syncStartState)
    }

    override fun toString(): String {
        return "[MobileRemoteDbSyncState]"
    }

    val syncStartState: ExitPoint = NamedTransition("syncStartSuccess")
    val signOutState: ExitPoint = NamedTransition("signOut")

    private class NamedTransition(name: String) : NamedExitPoint(name)
}
