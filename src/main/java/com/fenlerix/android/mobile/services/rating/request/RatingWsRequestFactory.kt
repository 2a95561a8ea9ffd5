package com.fenlerix.android.mobile.services.rating.request

import com.fenlerix.android.mobile.models.rating.RatingSendFeedbackWsModel
import io.reactivex.Completable

interface RatingWsRequestFactory {

    /**
     * Create a request sending feedback information to server
     *
     * @param feedbackInfo the feedback to send
     * @return a [Completable] to wait feedback send
     */
    fun createFeedbackRequest(feedbackInfo: RatingSendFeedbackWsModel): Completable
}
