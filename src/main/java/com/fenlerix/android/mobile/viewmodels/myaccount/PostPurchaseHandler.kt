/*
 * Contract for post-purchase dialogs and subscription sync, implemented by
 * MobilePostPurchaseHandler.
 */
package com.fenlerix.android.mobile.viewmodels.myaccount

import io.reactivex.Completable

interface PostPurchaseHandler {
    fun showPurchaseError()
    fun syncSubscription(): Completable
    fun purchaseSuccess(deferred: Boolean): Completable
}
