/*
 * Exposes a Completable that completes once the state machine reaches SESSION_LOST. The
 * constructor checks the current state first, then either completes at once or registers as a
 * listener so a later transition completes it.
 */
package com.fenlerix.android.automotive.androidauto.data.block

import com.fenlerix.coyote.services.stateMachine.CoyoteHLState
import com.fenlerix.coyote.services.stateMachine.CoyoteHLStateId
import com.fenlerix.coyote.services.stateMachine.CoyoteStateMachine
import com.fenlerix.coyote.services.stateMachine.CoyoteStateMachineListener

import io.reactivex.Completable
import io.reactivex.subjects.CompletableSubject

class AndroidAutoBlockingStateService(stateMachine: CoyoteStateMachine)
    : CoyoteStateMachineListener, BlockingStateService {

    /**
     * A CompletableSubject keeps its completion, so callers that subscribe after SESSION_LOST
     * still get it at once.
     */
    private val completionSubject = CompletableSubject.create()

    init {
        if (stateMachine.getCurrentState().id == CoyoteHLStateId.SESSION_LOST) {
            completionSubject.onComplete()
        } else {
            stateMachine.addListener(this)
        }
    }

    override fun getCompletable(): Completable = completionSubject

    override fun onStateChanged(oldState: CoyoteHLState?, newState: CoyoteHLState?) {
        if (newState?.id == CoyoteHLStateId.SESSION_LOST) {
            completionSubject.onComplete()
        }
    }
}
