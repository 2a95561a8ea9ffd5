/*
 * Fetches product offers for one product type and ID list. It signs the request, runs it on the
 * background scheduler with timeout retries, and completes the caller's emitter through the
 * curried handlers below.
 */
package com.fenlerix.android.mobile.services.onboarding.galrerio.requests

import com.fenlerix.android.mobile.models.onboarding.FailedWebserviceResponse
import com.fenlerix.android.mobile.models.onboarding.products.ProductType
import com.fenlerix.android.mobile.models.onboarding.products.ProductsResponse
import com.fenlerix.android.mobile.retrofit.MobileRetrofitApi
import com.fenlerix.android.mobile.services.onboarding.galrerio.PayloadHashFactory
import com.fenlerix.android.mobile.models.onboarding.ServerResponse
import io.reactivex.SingleEmitter
import schedulers.BackgroundExecutor
import java.net.SocketTimeoutException

internal class ProductsWebserviceRequest(private val productType: ProductType,
                                         private val productIds: List<String>,
                                         private val retrofitApi: MobileRetrofitApi,
                                         private val galreRioPayloadHashGenerator: PayloadHashFactory) {

  fun query(emitter: SingleEmitter<ProductsResponse>) {
    val payloadHash = galreRioPayloadHashGenerator.hashProducts(productType.toString(), productIds)

    retrofitApi.getProducts(payloadHash.payload, payloadHash.hash)
      .subscribeOn(BackgroundExecutor.scheduler())
      .retry(retryOnTimeout)
      .subscribe(
        onProductsSuccess(emitter),
        onProductsError(emitter)
      )
  }

  /**
   * RxJava passes 1 on the first failure, so a SocketTimeoutException is retried twice, giving
   * three attempts. Any other error fails at once.
   */
  private val retryOnTimeout: (Int, Throwable) -> Boolean = { repeatCount, throwable ->
    if (repeatCount < 3 && throwable is SocketTimeoutException) {
      true
    } else {
      false
    }
  }

  /**
   * A response that passes hasSubscriptions is emitted unchanged. Anything else becomes a
   * NO_OFFERS failure with an empty message.
   */
  private val onProductsSuccess: (SingleEmitter<ProductsResponse>) -> (ProductsResponse) -> Unit = { emitter ->
    { response ->
      if (hasSubscriptions(response)) {
        emitter.onSuccess(response)
      } else {
        emitter.onError(FailedWebserviceResponse(ServerResponse.ResponseCode.NO_OFFERS.value, ""))
      }
    }
  }

  /**
   * All errors map to TECHNICAL_ERROR, including a timeout on the last attempt, and carry the
   * throwable's message or an empty string.
   */
  private val onProductsError: (SingleEmitter<ProductsResponse>) -> (Throwable) -> Unit = { emitter ->
    { throwable ->
      emitter.onError(
        FailedWebserviceResponse(
          ServerResponse.ResponseCode.TECHNICAL_ERROR.value,
          throwable.message ?: ""
        )
      )
    }
  }

  /**
   * Only SUBSCRIPTION requests can pass. The list must be non-null and hold an entry whose groupId
   * isn't -1, so [-1, 4] passes while [-1] or null fails.
   */
  private fun hasSubscriptions(productsResponse: ProductsResponse): Boolean {
    return if (productType == ProductType.SUBSCRIPTION)
      !productsResponse.subscriptions
        ?.filter { it.groupId != -1 }
        .isNullOrEmpty()
    else {
      false
    }
  }

}
