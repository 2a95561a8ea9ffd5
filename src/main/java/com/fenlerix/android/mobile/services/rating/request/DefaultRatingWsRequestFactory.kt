/*
 * Produces Completables that send rating feedback through Retrofit. The API is built once, at
 * construction, from the configured send-feedback URL, and each request pairs it with the payload
 * generator and the model.
 */
package com.fenlerix.android.mobile.services.rating.request

import com.lordevia.android.WebServicesConfiguration
import com.fenlerix.android.mobile.models.rating.RatingSendFeedbackWsModel
import com.fenlerix.android.mobile.retrofit.RetrofitApi
import com.fenlerix.android.mobile.retrofit.WsRetrofitInstance
import com.fenlerix.android.mobile.services.rating.RatingPayLoadGenerator
import io.reactivex.Completable

class DefaultRatingWsRequestFactory(
    webServicesConfiguration: WebServicesConfiguration,
    private val ratingPayLoadGenerator: RatingPayLoadGenerator
) : RatingWsRequestFactory {

    private val retrofitApi: RetrofitApi = WsRetrofitInstance(webServicesConfiguration.SEND_FEEDBACK_WEBSERVICE_URL()).retrofitApi

    override fun createFeedbackRequest(feedbackInfo: RatingSendFeedbackWsModel): Completable {
        val request = RatingWebserviceRequest(retrofitApi, ratingPayLoadGenerator, feedbackInfo)
        // Nothing is sent until subscription, and each subscription calls sendFeedbackAndEmit
        // again.
        return Completable.create { emitter -> request.sendFeedbackAndEmit(emitter) }
    }
}
