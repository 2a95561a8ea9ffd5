package com.fenlerix.android.dialog

import io.reactivex.CompletableEmitter
import io.reactivex.functions.Action

/**
 * An [Action] that will send complete when run on a [CompletableEmitter]
 */
class CompletableEmitterRunnable(val emitter: CompletableEmitter) : Action {
    /**
     * Every call completes the emitter; this is meant to be passed where only a completion
     * callback is taken.
     */
    override fun run() {
        emitter.onComplete()
    }
}
