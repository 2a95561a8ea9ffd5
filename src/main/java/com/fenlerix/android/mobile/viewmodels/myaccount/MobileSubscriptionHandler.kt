/*
 * Turns the purchases from OldGalreRioOperations into My Account subscription actions. It provides
 * a Completable that acknowledges a pending purchase, navigation to the offer and store
 * subscription screens, and three boolean streams that decide which buttons show. The Completable
 * and each flag read the purchases source on their own.
 */
package com.fenlerix.android.mobile.viewmodels.myaccount

import app.activityrequest.RequestDispatcher
import analytics.OfferOpenEvent
import android.content.Intent
import com.fenlerix.android.mobile.services.activities.MobileActivityHelper
import com.fenlerix.android.mobile.services.onboarding.galrerio.old.OldGalreRioOperations
import io.reactivex.Completable
import tracking.TrackingService

class MobileSubscriptionHandler(
    private val oldGalreRioService: OldGalreRioOperations,
    private val intentLauncher: RequestDispatcher,
    private val activityHelper: MobileActivityHelper,
    private val trackingService: TrackingService
) : MyAccountBonusSource {

    /**
     * Takes the first unacknowledged purchase and passes it to purchase(). If no purchase is
     * unacknowledged, first throws and the Completable fails with that error.
     */
    override fun observeStatus(): Completable = oldGalreRioService.purchases
        .map { purchases -> purchases.first { !it.isAcknowledged } }
        .flatMapCompletable { oldGalreRioService.purchase(it) }

    override fun dismiss() {
        trackingService.track(OfferOpenEvent("menu"))
        activityHelper.openMyOffer()
    }

    override fun refresh() {
        intentLauncher.startUri(Intent.ACTION_VIEW, "https://play.google.com/store/account/subscriptions", null)
    }

    /**
     * The restart and unsubscribe checks test "acknowledged" and "auto-renewing" across any
     * purchases, not on the same one. For example, [acknowledged renewing, unacknowledged
     * non-renewing] makes both true, and an empty list makes all three false.
     */
    fun shouldDisplayAcknowledgePurchase() = oldGalreRioService.purchases.map { purchases ->
        purchases.any { !it.isAcknowledged }
    }

    fun shouldDisplayRestartSubscription() = oldGalreRioService.purchases.map { purchases ->
        purchases.any { it.isAcknowledged } && purchases.any { !it.isAutoRenewing }
    }

    fun shouldDisplayUnsubscribe() = oldGalreRioService.purchases.map { purchases ->
        purchases.any { it.isAcknowledged } && purchases.any { it.isAutoRenewing }
    }
}
