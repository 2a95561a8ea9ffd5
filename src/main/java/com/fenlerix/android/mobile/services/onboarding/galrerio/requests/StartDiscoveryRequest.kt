/*
 * Requests account info from the backend's initAccount call and exposes it as a Single. query
 * hashes the account payload, and each subscription calls the API on the background scheduler with
 * timeout retries. A success code with a subscription level in the allowed range succeeds, and
 * anything else ends in an error.
 */
package com.fenlerix.android.mobile.services.onboarding.galrerio.requests

import com.fenlerix.android.mobile.models.onboarding.FailedWebserviceResponse
import com.fenlerix.android.mobile.models.onboarding.initaccount.AccountInfo
import com.fenlerix.android.mobile.models.onboarding.initaccount.InitAccountResponse
import com.fenlerix.android.mobile.models.onboarding.initaccount.SubscriptionLevel
import com.fenlerix.android.mobile.retrofit.MobileRetrofitApi
import com.fenlerix.android.mobile.services.onboarding.galrerio.PayloadHashFactory
import com.fenlerix.android.mobile.models.onboarding.ServerResponse.ResponseCode
import com.fenlerix.library.common.model.webservice.PayloadHash
import io.reactivex.Single
import io.reactivex.SingleEmitter
import schedulers.BackgroundExecutor
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class StartDiscoveryRequest(
    private val api: MobileRetrofitApi,
    private val galreRioPayloadHashGenerator: PayloadHashFactory
) {
    companion object {

        /**
         * RxJava counts from 1, so this allows at most two retries, and only after a
         * SocketTimeoutException.
         */
        private object RetryPredicate : (Int, Throwable) -> Boolean {
            override fun invoke(numberOfRetry: Int, error: Throwable): Boolean {
                return numberOfRetry < 3 && error is SocketTimeoutException
            }
        }

        @JvmStatic
        fun subscribeInitAccount(request: StartDiscoveryRequest, payloadHash: PayloadHash, emitter: SingleEmitter<AccountInfo>) {
            request.api.initAccount(payloadHash.payload, payloadHash.hash)
                .subscribeOn(BackgroundExecutor.scheduler())
                .retry(RetryPredicate)
                .subscribe({ onSuccess(emitter, it) },
                    { onError(emitter, it) })
        }

        /**
         * Handles the response of the initAccount webservice call.
         */
        private fun onSuccess(emitter: SingleEmitter<AccountInfo>, initAccountResponse: InitAccountResponse) {
            // Both ends of the level range are inclusive. A success code with a level outside that
            // range is rejected, just like any other code.
            if (initAccountResponse.responseCode == ResponseCode.SUCCESS &&
                initAccountResponse.subscriptionLevel in SubscriptionLevel.NO_SUBSCRIPTION.value..SubscriptionLevel.DISCOVERY.value) {
                emitter.onSuccess(initAccountResponse)
            }
            else {
                // The response object is itself the error, so subscribers receive its own code
                // without any wrapping.
                emitter.onError(initAccountResponse)
            }
        }

        private fun onError(emitter: SingleEmitter<AccountInfo>, throwable: Throwable) {
            // Timeouts left after retrying and unknown-host errors map to NO_INTERNET, and
            // everything else maps to TECHNICAL_ERROR. The code passed is the enum constant's
            // ordinal.
            emitter.onError(FailedWebserviceResponse(
                when(throwable) {
                    is SocketTimeoutException, is UnknownHostException -> ResponseCode.NO_INTERNET.ordinal
                    else -> ResponseCode.TECHNICAL_ERROR.ordinal
                }, throwable.message))
        }
    }

    fun query(): Single<AccountInfo> {
        // The hash is computed once per query call and reused by every subscription to the
        // returned Single.
        val payloadHash = galreRioPayloadHashGenerator.hashAccount()
        return Single.create { emitter -> subscribeInitAccount(this, payloadHash, emitter) }
    }
}
