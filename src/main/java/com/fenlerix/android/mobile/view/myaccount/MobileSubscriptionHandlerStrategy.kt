/*
 * Derives subscription-screen state from the GalreRioService purchases list: subscriptions show
 * when any purchase is acknowledged, and the acknowledge action shows when any purchase is not.
 * Management opens a view intent through AsyncActivityOperationService.
 */
package com.fenlerix.android.mobile.view.myaccount

import android.content.Intent
import com.fenlerix.android.mobile.services.onboarding.galrerio.GalreRioService
import com.fenlerix.androidCommons.myaccount.SubscriptionHandlerStrategy
import com.fenlerix.androidCommons.services.asyncActivityOperations.AsyncActivityOperationService
import io.reactivex.Completable
import io.reactivex.Single

class MobileSubscriptionHandlerStrategy(private val galreRioService: GalreRioService, private val asyncActivityOperationService: AsyncActivityOperationService) : SubscriptionHandlerStrategy {

    override fun shouldDisplaySubscriptions() = galreRioService.purchases().map { it.any { it.isAcknowledged } }

    override fun shouldDisplayAcknowledgePurchase() = galreRioService.purchases().map { it.any { !it.isAcknowledged } }

    override fun openSubscriptionsManagement() {
        asyncActivityOperationService.startActivity(Intent.ACTION_VIEW, "https://play.google.com/store/account/subscriptions", null)
    }

    override fun handleAcknowledgePurchase(): Completable {

        // With an empty list, or with every purchase acknowledged, first throws, so the
        // Completable ends in error and acknowledge is never called.
        return galreRioService.purchases()
                .map { it.first { !it.isAcknowledged } }
                .flatMapCompletable { galreRioService.acknowledge(it) }
    }
}
