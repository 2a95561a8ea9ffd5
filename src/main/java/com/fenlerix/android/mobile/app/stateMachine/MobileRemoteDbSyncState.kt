package com.fenlerix.android.mobile.app.stateMachine

import com.fenlerix.android.mobile.services.login.LoginStageService
import com.fenlerix.coyote.controllers.remoteDb.RemoteDbServiceAccessor
import com.fenlerix.coyote.services.stateMachine.CoyoteEvent
import com.fenlerix.coyote.services.stateMachine.CoyoteHLState
import com.fenlerix.coyote.services.stateMachine.CoyoteHLStateId
import com.fenlerix.coyote.services.stateMachine.Event
import com.fenlerix.coyote.services.stateMachine.NamedStateExitPoint
import com.fenlerix.coyote.services.stateMachine.NoTransitionDefinedException
import com.fenlerix.coyote.services.stateMachine.State
import com.fenlerix.coyote.services.stateMachine.StateExitPoint
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class MobileRemoteDbSyncState(
    private val remoteDbAccessor: RemoteDbServiceAccessor,
    private val loginStageService: LoginStageService)  : CoyoteHLState
{
    // Created once per instance, so the getters below return the same objects that are passed to
    // the listener.
    private val syncStartSuccessExitPoint = SyncStateExitPoint("syncStartSuccess")
    private val signOutExitPoint = SyncStateExitPoint("signOut")

    private val logger: Logger = LoggerFactory.getLogger(MobileRemoteDbSyncState::class.java)

    // listener notified when one of this state's exit points is reached
    private var exitPointReachedListener: State.StateExitPointReachedListener<CoyoteHLState>? = null


    override fun getId(): CoyoteHLStateId {
        return CoyoteHLStateId.REMOTE_DB_SYNC
    }

    // The listener is stored before syncing so that startSync can report the success exit point.
    // While signed out, nothing starts until resumeSync is called.
    override fun start(exitPointReachedListener: State.StateExitPointReachedListener<CoyoteHLState>) {
        logger.debug("start")
        this.exitPointReachedListener = exitPointReachedListener
        // start rdb service if we are already logged. Otherwise we will wait.
        if (!loginStageService.isSignedOut()) {
            startSync()
        }
    }

    /**
     * Starts the remote db and reports the sync start success exit point
     */
    private fun startSync() {
        logger.debug("start remoteDb")

        // start remote db
        remoteDbAccessor.start()

        // propagate sync start success event
        if (exitPointReachedListener != null) {
            this.exitPointReachedListener?.onExitPointReached(this, syncStartSuccessExitPoint)
        }
    }

    /**
     * On sign out start, reports the sign out exit point
     */
    @Throws(NoTransitionDefinedException::class)
    override fun handleEvent(event: Event) {
        // Other events are ignored. This never throws, even though the exception is declared.
        if (event == CoyoteEvent.EVENT_SIGNOUT_START) {
            if (exitPointReachedListener != null ) {
                this.exitPointReachedListener?.onExitPointReached(this, signOutExitPoint)
            }
        }
    }

    fun getSyncStartSuccessExitPoint(): StateExitPoint {
        return this.syncStartSuccessExitPoint
    }

    fun getSignOutExitPoint(): StateExitPoint {
        return this.signOutExitPoint
    }

    /**
     * Resume the sync start process. (should be called only when sign out is active)
     */
    fun resumeSync() {
        logger.debug("start sync")
        // Acts only while signed out and only after start has stored the listener; otherwise the
        // call does nothing.
        if (loginStageService.isSignedOut() && exitPointReachedListener != null) {
            startSync()
        }
    }


    override fun toString(): String {
        return "[MobileRemoteDbSyncState]"
    }

    // Only logs; nothing started by startSync is stopped here.
    override fun stop() {
        logger.debug("stop")
    }

    private class SyncStateExitPoint(name: String?) : NamedStateExitPoint(name)
}
