/*
 * Builds the signed body for a rating request: the feedback model is serialized to JSON with Gson,
 * and that JSON is hashed together with the partner key.
 */
package com.fenlerix.android.mobile.services.rating

import com.fenlerix.android.mobile.models.rating.RatingSendFeedbackWsModel
import com.fenlerix.coyote.utils.Md5Helper
import com.fenlerix.library.common.model.webservice.PayloadHash
import com.google.gson.Gson

class DefaultRatingPayLoadGenerator(private val serverPartnerKey: String): RatingPayLoadGenerator {

    /**
     * @param ratingSendFeedbackWsModel the rating model to send
     */
    override fun getRatingPayloadHash(ratingSendFeedbackWsModel: RatingSendFeedbackWsModel): PayloadHash {
        val payloadHash = PayloadHash()
        payloadHash.payload = Gson().toJson(ratingSendFeedbackWsModel)
        // The MD5 input is the payload followed by the key, in that order.
        payloadHash.hash = Md5Helper.toMd5Hex(payloadHash.payload + serverPartnerKey)
        return payloadHash
    }

}
