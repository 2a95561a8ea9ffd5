/*
 * Turns the billing client's connection callbacks into the outcome of an RxJava Completable. A
 * setup result is logged, and the emitter completes on success or errors otherwise. A failed setup
 * or a later disconnect ends the service's connection.
 */
package com.fenlerix.android.mobile.activity.galrerio.playstore

import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import io.reactivex.CompletableEmitter
import log.LogDelegate

/**
 * Handles playstore service callback when connection is established or disconnected.
 */
class PlayStoreBillingListener(private val service : PlayStoreBillingService, private val emitter: CompletableEmitter) : BillingClientStateListener {

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        val code = billingResult.responseCode
        val debugMessage = billingResult.debugMessage
        LogDelegate.warn("onBillingSetupFinished: $code $debugMessage")
        // Only response code 0 counts as success. Any other code ends the connection before the
        // error is emitted.
        if (code == 0) {
            emitter.onComplete()
        } else {
            service.endConnection()
            emitter.onError(Throwable("Error initializing billing client $code $debugMessage"))
        }
    }

    override fun onBillingServiceDisconnected() {
        LogDelegate.warn("onBillingServiceDisconnected")
        service.endConnection()
    }
}
