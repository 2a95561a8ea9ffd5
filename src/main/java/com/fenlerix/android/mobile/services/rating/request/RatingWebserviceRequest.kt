package com.fenlerix.android.mobile.services.rating.request

import app.network.MobileApiClient
import com.fenlerix.android.mobile.models.rating.RatingSendFeedbackWsModel
import com.fenlerix.android.mobile.retrofit.MobileRetrofitApi
import com.fenlerix.android.mobile.services.rating.RatingPayloadBuilder
import io.reactivex.Completable
import io.reactivex.CompletableOnSubscribe
import io.reactivex.internal.operators.completable.CompletableCreate

/**
 * Each call returns a Completable that sends the feedback only when subscribed; one
 * RatingFeedbackSender is created per call.
 */
class RatingWebserviceRequest(private val payloadGenerator: RatingPayloadBuilder) : RatingRequestSender {

    /**
     * Built once per instance, so every request from this sender goes to this base URL; the setting
     * RATING_SERVER_PROPERTY (a system property) points it at another server, for instance a stand-in on this machine.
     */
    private val retrofitApi: MobileRetrofitApi =
        MobileApiClient(System.getProperty(RATING_SERVER_PROPERTY, "http://www.feedback-service.example/") + "webservice/tr/").api

    companion object {
        const val RATING_SERVER_PROPERTY = "rating.server.url"
    }

    override fun sendFeedbackRequest(feedbackModel: RatingSendFeedbackWsModel): Completable {
        // CompletableCreate runs the sender once for each subscription, so subscribing twice sends
        // the feedback twice.
        return CompletableCreate(
            CompletableOnSubscribe(RatingFeedbackSender(
                retrofitApi,
                payloadGenerator,
                feedbackModel
            ))
        )
    }
}
