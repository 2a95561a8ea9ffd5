/*
 * Rx Action that completes the stored CompletableEmitter when run, ending a deferred purchase
 * successfully.
 */
package com.fenlerix.android.mobile.services.onboarding.galrerio

import io.reactivex.CompletableEmitter
import io.reactivex.functions.Action

class CompleteDeferredPurchaseAction(val emitter: CompletableEmitter) : Action {
    override fun run() {
        emitter.onComplete()
    }
}
