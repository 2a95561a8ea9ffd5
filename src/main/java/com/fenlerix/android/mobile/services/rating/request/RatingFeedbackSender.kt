/*
 * Sends one rating feedback per invocation: it builds a payload and hash from the model, posts
 * both through the API, and passes the mapped result or error to handlers that hold the emitter.
 */
package com.fenlerix.android.mobile.services.rating.request

import schedulers.BackgroundExecutor
import com.fenlerix.android.mobile.models.rating.RatingSendFeedbackWsModel
import com.fenlerix.android.mobile.retrofit.MobileRetrofitApi
import com.fenlerix.android.mobile.services.rating.RatingPayloadBuilder
import io.reactivex.CompletableEmitter

class RatingFeedbackSender(
    private val retrofitApi: MobileRetrofitApi,
    private val payLoadGenerator: RatingPayloadBuilder,
    private val feedbackModel: RatingSendFeedbackWsModel
) : (CompletableEmitter) -> Unit {


    override fun invoke(emitter: CompletableEmitter) {
        val payloadHash = payLoadGenerator.buildPayload(feedbackModel)
        // subscribeOn moves the request onto the BackgroundExecutor scheduler, so invoke returns
        // before any response arrives.
        retrofitApi.sendFeedback(payloadHash.payload, payloadHash.hash)
            .subscribeOn(BackgroundExecutor.scheduler())
            .map(RatingResponseMapper)
            .subscribe(RatingSuccessHandler(emitter), RatingErrorHandler(emitter))
    }

}
