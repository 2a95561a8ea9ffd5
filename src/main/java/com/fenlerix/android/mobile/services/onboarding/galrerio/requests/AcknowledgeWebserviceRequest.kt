/*
 * Sends a purchase to the backend's purchaseProduct call and passes the outcome to a Single
 * emitter. The purchase's reference, token and order id are hashed into a payload and hash pair.
 * The call runs on the background scheduler and retries socket timeouts, and the response or the
 * remaining error goes to the emitter.
 */
package com.fenlerix.android.mobile.services.onboarding.galrerio.requests

import com.fenlerix.android.mobile.models.onboarding.products.Purchase
import com.fenlerix.android.mobile.models.onboarding.products.PurchaseResponse
import com.fenlerix.android.mobile.retrofit.MobileRetrofitApi
import com.fenlerix.android.mobile.services.onboarding.galrerio.PayloadHashFactory
import io.reactivex.SingleEmitter
import schedulers.BackgroundExecutor
import java.net.SocketTimeoutException

class AcknowledgeWebserviceRequest(private val purchase: Purchase,
                      private val api : MobileRetrofitApi,
                      private val galreRioPayloadHashGenerator: PayloadHashFactory) {

    companion object {
        @JvmStatic
        fun subscribePurchase(request: AcknowledgeWebserviceRequest, emitter: SingleEmitter<Any?>) {
            val payloadHash = request.galreRioPayloadHashGenerator.hashPurchase(
                request.purchase.reference,
                request.purchase.token,
                request.purchase.orderId
            )
            // RxJava counts retries from 1, so a timeout is retried at most twice, for three
            // attempts in all. Any other error goes straight to onError.
            request.api.purchaseProduct(payloadHash.payload, payloadHash.hash)
                .subscribeOn(BackgroundExecutor.scheduler())
                .retry { retryCount: Int, throwable: Throwable ->
                    retryCount < 3 && throwable is SocketTimeoutException }
                .subscribe(
                    { response: PurchaseResponse -> emitter.onSuccess(response) },
                    { throwable: Throwable -> emitter.onError(throwable) }
                )
        }
    }
}
