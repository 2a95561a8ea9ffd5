/*
 * Declares how a rating feedback web-service model is turned into a PayloadHash, through one
 * method.
 */
package com.fenlerix.android.mobile.services.rating;

import com.fenlerix.android.mobile.models.rating.RatingSendFeedbackWsModel;
import com.fenlerix.library.common.model.webservice.PayloadHash;

public interface RatingPayloadBuilder {
    PayloadHash buildPayload(RatingSendFeedbackWsModel feedbackWsModel);
}
