package com.fenlerix.android.mobile.services.rating.request

import com.fenlerix.android.mobile.models.onboarding.ServerResponse
import io.reactivex.CompletableEmitter
import io.reactivex.functions.Consumer

/**
 * Completes the feedback request when the server accepted it; any other response code ends it
 * with an error naming that code.
 */
class RatingSuccessHandler(private val emitter: CompletableEmitter) : Consumer<ServerResponse.ResponseCode> {
    override fun accept(responseCode: ServerResponse.ResponseCode) {
        if (responseCode == ServerResponse.ResponseCode.SUCCESS) {
            emitter.onComplete()
        } else {
            emitter.onError(IllegalStateException("Rating feedback refused: $responseCode"))
        }
    }
}
