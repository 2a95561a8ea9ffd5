/*
 * Provides a Completable that finishes once the high-level state machine reaches SESSION_LOST,
 * either at construction or on a later state change. The subject keeps its completion, so late
 * subscribers complete at once.
 */
package com.fenlerix.android.automotive.androidauto.data.block

import com.fenlerix.coyote.services.stateMachine.CoyoteHLStateId
import io.reactivex.Completable
import io.reactivex.subjects.CompletableSubject
import statemachine2.HighLevelState
import statemachine2.StateChangeListener
import statemachine2.StateMachine

class SessionLostCompletable(stateMachine: StateMachine) : StateChangeListener, BlockingSource {
    private val completable = CompletableSubject.create()

    init {
        // Complete right away if the session is already lost, otherwise wait for the state change
        if (stateMachine.state.id == CoyoteHLStateId.SESSION_LOST) {
            completable.onComplete()
        } else {
            stateMachine.addListener(this)
        }
    }

    /**
     * Other states are ignored, and a second SESSION_LOST has no effect on the already completed
     * subject.
     */
    override fun onStateChanged(oldState: HighLevelState?, newState: HighLevelState?) {
        if (newState?.id == CoyoteHLStateId.SESSION_LOST) {
            completable.onComplete()
        }
    }

    override fun getBlockingCompletable(): Completable = completable
}
