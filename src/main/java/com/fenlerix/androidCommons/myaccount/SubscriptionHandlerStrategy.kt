package com.fenlerix.androidCommons.myaccount

import io.reactivex.Completable
import io.reactivex.Single

/**
 * The checks emit one Boolean each. Acknowledging completes or errors, and gives no result.
 */
interface SubscriptionHandlerStrategy {


    /**
     * Tell if there is at least one acknowledged purchase
     */
    fun shouldDisplaySubscriptions(): Single<Boolean>

    /**
     * Tell if there is at least one acknowledge purchase pending
     */
    fun shouldDisplayAcknowledgePurchase(): Single<Boolean>

    /**
     * Allow user to see / handle subscriptions list (i.e. Google Play subscription management web page)
     */
    fun openSubscriptionsManagement()

    /**
     * Acknowledge first non-acknowledged purchase
     */
    fun handleAcknowledgePurchase(): Completable
}
