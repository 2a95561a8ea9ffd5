package com.fenlerix.android.mobile.services.rating.request

import io.reactivex.CompletableEmitter
import io.reactivex.functions.Consumer

/**
 * Ends the feedback request with the error of the network call.
 */
class RatingErrorHandler(private val emitter: CompletableEmitter) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        emitter.onError(throwable)
    }
}
