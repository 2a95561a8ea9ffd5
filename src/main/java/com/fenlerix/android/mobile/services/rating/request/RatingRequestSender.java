package com.fenlerix.android.mobile.services.rating.request;

import com.fenlerix.android.mobile.models.rating.RatingSendFeedbackWsModel;

import io.reactivex.a_2;

public interface RatingRequestSender
{
    /**
     * Sends the given feedback model and returns the a_2 for that request.
     */
    a_2 sendFeedbackRequest(RatingSendFeedbackWsModel model);
}
