/*
 * Rx Action that completes the stored CompletableEmitter when run, once the purchase follow-up
 * work finishes.
 */
package com.fenlerix.android.mobile.services.onboarding.galrerio

import io.reactivex.CompletableEmitter
import io.reactivex.functions.Action

class CompletePurchaseAction(val emitter: CompletableEmitter) : Action {
    override fun run() {
        emitter.onComplete()
    }
}
