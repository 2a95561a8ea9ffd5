/*
 * Serializes a rating feedback model to JSON with Gson and pairs it with an MD5 hex digest of that
 * JSON followed by the configured salt.
 */
package com.fenlerix.android.mobile.services.rating

import com.fenlerix.android.mobile.models.rating.RatingSendFeedbackWsModel
import com.fenlerix.library.common.model.webservice.PayloadHash
import com.google.gson.Gson
import com.fenlerix.coyote.utils.Md5Helper

class RatingPayloadHashBuilder(private val hashSalt: String) : RatingPayloadBuilder {
    override fun buildPayload(ratingSendFeedbackWsModel: RatingSendFeedbackWsModel): PayloadHash {
        val payloadHash = PayloadHash()
        payloadHash.payload = Gson().toJson(ratingSendFeedbackWsModel)
        // The digest covers the exact string stored in payload with the salt appended after it.
        payloadHash.hash = Md5Helper.toMd5Hex(payloadHash.payload + hashSalt)
        return payloadHash
    }
}
