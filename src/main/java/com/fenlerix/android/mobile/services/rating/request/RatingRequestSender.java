package com.fenlerix.android.mobile.services.rating.request;

import com.fenlerix.android.mobile.models.rating.RatingSendFeedbackWsModel;

import io.reactivex.Completable;

public interface RatingRequestSender
{
    /**
     * Sends the given feedback model and returns the Completable for that request.
     */
    Completable sendFeedbackRequest(RatingSendFeedbackWsModel model);
}
