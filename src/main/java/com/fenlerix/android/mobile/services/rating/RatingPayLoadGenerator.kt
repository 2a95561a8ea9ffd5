/*
 * Contract that turns a rating feedback model into a PayloadHash holding its serialized payload
 * and hash.
 */
package com.fenlerix.android.mobile.services.rating

import com.fenlerix.android.mobile.models.rating.RatingSendFeedbackWsModel
import com.fenlerix.library.common.model.webservice.PayloadHash

interface RatingPayLoadGenerator {
    fun getRatingPayloadHash(ratingSendFeedbackWsModel: RatingSendFeedbackWsModel) :PayloadHash
}
