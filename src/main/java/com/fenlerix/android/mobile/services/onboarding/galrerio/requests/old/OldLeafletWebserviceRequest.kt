/*
 * Fetches the old-style leaflet, signing only the forceRefresh flag, and settles the caller's
 * emitter. A SUCCESS response with onboarding messages is emitted, and every other outcome becomes
 * a FailedWebserviceResponse built by emitError.
 */
package com.fenlerix.android.mobile.services.onboarding.galrerio.requests.old

import com.fenlerix.android.mobile.models.onboarding.FailedWebserviceResponse
import com.fenlerix.android.mobile.models.onboarding.leaflet.old.OldLeafletResponse
import com.fenlerix.android.mobile.retrofit.MobileRetrofitApi
import com.fenlerix.android.mobile.services.onboarding.galrerio.PayloadHashFactory
import com.fenlerix.android.mobile.models.onboarding.ServerResponse
import io.reactivex.SingleEmitter
import schedulers.BackgroundExecutor
import java.net.SocketTimeoutException

internal class OldLeafletWebserviceRequest(
  private val forceRefresh: Boolean,
  private val retrofitApi: MobileRetrofitApi,
  private val galreRioPayloadHashGenerator: PayloadHashFactory) {

  fun query(emitter: SingleEmitter<OldLeafletResponse>) {
    val payloadHash = galreRioPayloadHashGenerator.hashFlag(forceRefresh)

    retrofitApi.getOldLeaflet(payloadHash.payload, payloadHash.hash)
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
          // The server's own responseCode is checked along with the body. SUCCESS with null
          // messages is NO_MESSAGE, and any non-SUCCESS code, with or without messages, is
          // TECHNICAL_ERROR naming that code.
          if (it.onboardingMessages == null && it.responseCode == ServerResponse.ResponseCode.SUCCESS) {
            emitError(emitter, ServerResponse.ResponseCode.NO_MESSAGE, "onboarding_message is empty")
          } else if (it.responseCode == ServerResponse.ResponseCode.SUCCESS && it.onboardingMessages != null) {
            emitter.onSuccess(it)
          } else {
            emitError(emitter, ServerResponse.ResponseCode.TECHNICAL_ERROR, "WebService error ${it.responseCode}")
          }
        },
        { throwable ->
          emitError(emitter, ServerResponse.ResponseCode.TECHNICAL_ERROR, throwable.message ?: "no message")
        }
      )
  }

  /**
   * Wraps the enum's numeric value together with a message, so every failure path reports the same
   * exception type.
   */
  private fun emitError(emitter: SingleEmitter<OldLeafletResponse>, code: ServerResponse.ResponseCode, message: String) {
    emitter.onError(
      FailedWebserviceResponse(
        code.value,
        message
      )
    )
  }

}
