package com.fenlerix.android.mobile.services.rating.request

import com.fenlerix.android.mobile.models.onboarding.ServerResponse
import com.fenlerix.android.mobile.models.onboarding.WebServiceResponse
import io.reactivex.functions.Function

/**
 * Reads the rating web service's answer as its response code.
 */
object RatingResponseMapper : Function<WebServiceResponse, ServerResponse.ResponseCode> {
    override fun apply(response: WebServiceResponse): ServerResponse.ResponseCode = response.responseCode
}
