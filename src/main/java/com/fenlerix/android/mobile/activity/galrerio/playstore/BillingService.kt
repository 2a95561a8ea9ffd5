/*
 * Declares billing operations as RxJava types: load subscriptions for given SKUs, buy one, list
 * purchases and consume a purchase.
 */
package com.fenlerix.android.mobile.activity.galrerio.playstore

import com.fenlerix.android.mobile.models.onboarding.products.Purchase
import com.fenlerix.android.mobile.models.onboarding.products.Subscription
import io.reactivex.Completable
import io.reactivex.Single

interface BillingService {
    fun fetchSubscriptions(revisionSkus: List<String>): Single<List<Subscription>>
    fun purchaseSubscription(subscription: Subscription): Single<Purchase>
    fun fetchPurchases(): Single<List<Purchase>>
    /**
     * Completable signals only success or an error, with no result value.
     */
    fun consumePurchase(purchase: Purchase): Completable
}
