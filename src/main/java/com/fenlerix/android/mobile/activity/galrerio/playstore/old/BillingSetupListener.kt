/*
 * Adapts the billing client's setup callbacks to an Rx CompletableEmitter: a result equal to
 * OldPlayStoreBillingService.ZERO_CODE completes it, and any other code first ends the service's
 * connection and then fails the emitter with the code and debug message.
 */
package com.fenlerix.android.mobile.activity.galrerio.playstore.old

import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import io.reactivex.CompletableEmitter
import log.LogDelegate

class BillingSetupListener internal constructor(
        private val service: OldPlayStoreBillingService,
        private val emitter: CompletableEmitter)
    : BillingClientStateListener {

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        val responseCode = billingResult.responseCode
        val debugMessage = billingResult.debugMessage

        LogDelegate.warn("onBillingSetupFinished: $responseCode $debugMessage")

        if (responseCode == OldPlayStoreBillingService.ZERO_CODE) {
            emitter.onComplete()
        }
        else {
            service.endConnection()
            val msg = "Error initializing billing client $responseCode $debugMessage"
            emitter.onError(Throwable(msg))
        }
    }

    /**
     * Ending the connection clears the service's cached connection, so the next request builds a
     * new client and connects again.
     */
    override fun onBillingServiceDisconnected() {
        LogDelegate.warn("onBillingServiceDisconnected")
        service.endConnection()
    }
}
