/*
 * Fetches old-format product offers for one product type and ID list. The signed query, background
 * scheduler and timeout retries match ProductsWebserviceRequest, but here options are accepted as
 * well as subscriptions, and validity is judged by renewal period.
 */
package com.fenlerix.android.mobile.services.onboarding.galrerio.requests.old

import com.fenlerix.android.mobile.models.onboarding.FailedWebserviceResponse
import com.fenlerix.android.mobile.models.onboarding.products.ProductType
import com.fenlerix.android.mobile.models.onboarding.products.old.OldProductsResponse
import com.fenlerix.android.mobile.retrofit.MobileRetrofitApi
import com.fenlerix.android.mobile.services.onboarding.galrerio.PayloadHashFactory
import com.fenlerix.android.mobile.viewmodels.galrerio.SubscriptionCategory
import com.fenlerix.android.mobile.models.onboarding.ServerResponse
import io.reactivex.SingleEmitter
import schedulers.BackgroundExecutor
import java.net.SocketTimeoutException

internal class OldProductsWebserviceRequest(private val productType: ProductType,
                                            private val productIds: List<String>,
                                            private val retrofitApi: MobileRetrofitApi,
                                            private val galreRioPayloadHashGenerator: PayloadHashFactory) {

  fun query(emitter: SingleEmitter<OldProductsResponse>) {
    val payloadHash = galreRioPayloadHashGenerator.hashProducts(productType.toString(), productIds)

    retrofitApi.getOldProducts(payloadHash.payload, payloadHash.hash)
      .subscribeOn(BackgroundExecutor.scheduler())
      .retry { retryCount, throwable ->
        return@retry if (retryCount < 3 && throwable is SocketTimeoutException) {
          true
        } else {
          false
        }
      }
      .subscribe(
        {
          // Responses without a usable product become NO_OFFERS failures with an empty message.
          // Valid ones are passed through unchanged.
          if (hasValidProducts(it)) {
            emitter.onSuccess(it)
          } else {
            emitter.onError(FailedWebserviceResponse(ServerResponse.ResponseCode.NO_OFFERS.value, ""))
          }
        },
        { throwable ->
          emitter.onError(FailedWebserviceResponse(
            ServerResponse.ResponseCode.TECHNICAL_ERROR.value
            , throwable?.message ?: ""))
        }
      )
  }

  /**
   * OPTION checks options and SUBSCRIPTION checks subscriptionsList. Either list must be non-null
   * and hold an entry whose renewalPeriod isn't UNKNOWN, so [UNKNOWN, another period] passes while
   * [UNKNOWN] or null fails. Every other product type returns false.
   */
  private fun hasValidProducts(oldProductsResponse: OldProductsResponse): Boolean {
    return if (productType == ProductType.OPTION) {
      val firstRenewalPeriod = oldProductsResponse.options?.filter { it.renewalPeriod != SubscriptionCategory.UNKNOWN }
      !firstRenewalPeriod.isNullOrEmpty()
    } else if (productType == ProductType.SUBSCRIPTION) {
      val firstRenewalPeriod = oldProductsResponse.subscriptionsList?.filter { it.renewalPeriod != SubscriptionCategory.UNKNOWN }
      !firstRenewalPeriod.isNullOrEmpty()
    } else {
      false
    }
  }
}
