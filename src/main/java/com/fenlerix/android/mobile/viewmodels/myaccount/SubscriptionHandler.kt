/*
 * Contract for creating a subscription and showing or closing its dialog.
 */
package com.fenlerix.android.mobile.viewmodels.myaccount

import io.reactivex.Completable

interface SubscriptionHandler {
    fun createSubscription(): Completable
    fun showSubscriptionDialog()
    fun closeSubscriptionDialog()
}
