package com.fenlerix.android.mobile.services.onboarding.galrerio.requests

import android.annotation.SuppressLint
import com.fenlerix.android.mobile.models.onboarding.FailedWebserviceResponse
import com.fenlerix.android.mobile.models.onboarding.leaflet.LeafletResponse
import com.fenlerix.android.mobile.retrofit.MobileRetrofitApi
import com.fenlerix.android.mobile.services.onboarding.galrerio.PayloadHashFactory
import com.fenlerix.android.mobile.models.onboarding.ServerResponse.ResponseCode
import com.fenlerix.library.common.model.webservice.PayloadHash
import io.reactivex.Single
import schedulers.BackgroundExecutor
import java.net.SocketTimeoutException

class LeafletWebserviceRequest(
    private val withDiscovery: Boolean,
    private val api: MobileRetrofitApi,
    private val galreRioPayloadHashGenerator: PayloadHashFactory) {

    @SuppressLint("CheckResult")
    fun query(): Single<LeafletResponse> {

        // withDiscovery is folded into the payload, and the payload and hash sent come from one
        // PayloadHash instance.
        val payloadHash : PayloadHash = galreRioPayloadHashGenerator.hashFlag(withDiscovery)
        // retry sits after subscribeOn, so each retry subscribes to getLeaflet again and sends a
        // new request. map runs only on a received response. onErrorResumeNext sees network failures
        // left after retrying as well as failures thrown by map.
        return api.getLeaflet(payloadHash.payload, payloadHash.hash)
            .subscribeOn(BackgroundExecutor.scheduler())
            .retry(RetryPredicate)
            .map(TransformSuccessLambda)
            .onErrorResumeNext { throwable: Throwable ->
                Single.fromCallable<LeafletResponse> { if (throwable !is FailedWebserviceResponse) ErrorMapper(throwable); throw throwable }
            }
    }

    private object RetryPredicate: (Int, Throwable) -> Boolean {
        override fun invoke(numberOfRetry: Int, error: Throwable): Boolean {
            // Only socket timeouts are retried. With RxJava counting from 1, counts 1 and 2 pass,
            // giving at most three attempts.
            return numberOfRetry < 3 && error is SocketTimeoutException
        }
    }

    /**
     * Lambda checking if the webservice call returned a [ResponseCode.SUCCESS] response with onboarding messages.
     * If it is not the case, it throws an exception containing the [ResponseCode] and a human readable error.
     */
    private object TransformSuccessLambda : (LeafletResponse) -> LeafletResponse {
        override fun invoke(leafletResponse: LeafletResponse): LeafletResponse {
            return when {
                // This case is checked first so that a SUCCESS code without messages is reported
                // as NO_MESSAGE rather than as a technical error.
                leafletResponse.onboardingMessages == null && leafletResponse.responseCode == ResponseCode.SUCCESS -> {
                    throw FailedWebserviceResponse(
                        ResponseCode.NO_MESSAGE.value,
                        "onboarding_message is empty"
                    )
                }
                // Any non-SUCCESS code lands here, even when messages are present.
                leafletResponse.responseCode != ResponseCode.SUCCESS || leafletResponse.onboardingMessages == null -> {
                    throw FailedWebserviceResponse(
                        ResponseCode.TECHNICAL_ERROR.value,
                        "WebService error ${leafletResponse.responseCode}"
                    )
                }
                else -> {
                    // At this point the code is SUCCESS and onboardingMessages is non-null.
                    leafletResponse
                }
            }
        }
    }

    private object ErrorMapper : (Throwable) -> Unit {
        override fun invoke(throwable: Throwable) {
            // Every error's code is replaced by TECHNICAL_ERROR and only the message is kept; a
            // null message becomes "no message".
            throw FailedWebserviceResponse(
                ResponseCode.TECHNICAL_ERROR.value,
                throwable.message?:"no message"
            )
        }

    }
}
