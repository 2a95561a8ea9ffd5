/*
 * Builds Play Billing flow parameters that replace an existing subscription purchase with a new
 * product, then hands them to the billing service to launch. run combines three inputs: the new
 * product's SKU details, the old purchase's token, and the proration mode from the GPlay settings,
 * mapped onto the billing library's enum.
 */
package com.fenlerix.android.mobile.activity.galrerio.playstore

import com.android.billingclient.api.BillingFlowParams
import com.fenlerix.android.mobile.models.onboarding.products.GPlay
import com.fenlerix.android.mobile.models.onboarding.products.Product
import com.fenlerix.android.mobile.models.onboarding.products.ProrationMode
import com.fenlerix.android.mobile.models.onboarding.products.Purchase
import com.fenlerix.android.mobile.models.onboarding.products.playstore.PlayStoreSubscription

/**
 * Launches the billing flow that replaces the given purchase with the given subscription.
 */
class PlayStorePurchaseLauncher(
    val billingService: PlayStoreBillingService,
    val subscription: Product,
    val purchase: Purchase,
    val gPlay: GPlay
    ): Runnable {
    override fun run() {
        // subscription must be a PlayStoreSubscription. Any other Product throws
        // ClassCastException here, before a flow is launched.
        val subscriptionDetails = BillingFlowParams.newBuilder()
            .setSkuDetails((subscription as PlayStoreSubscription).skuDetails)
        val updateParams = BillingFlowParams.SubscriptionUpdateParams.newBuilder()
            .setOldSkuPurchaseToken(purchase.token)
        // Each mode maps to the billing constant of the same name. Because this when has no else
        // branch, a new ProrationMode value needs its own branch here.
        val prorationMode = when (gPlay.prorationMode) {
            ProrationMode.UNKNOWN_SUBSCRIPTION_UPGRADE_DOWNGRADE_POLICY -> BillingFlowParams.ProrationMode.UNKNOWN_SUBSCRIPTION_UPGRADE_DOWNGRADE_POLICY
            ProrationMode.IMMEDIATE_WITH_TIME_PRORATION -> BillingFlowParams.ProrationMode.IMMEDIATE_WITH_TIME_PRORATION
            ProrationMode.IMMEDIATE_AND_CHARGE_PRORATED_PRICE -> BillingFlowParams.ProrationMode.IMMEDIATE_AND_CHARGE_PRORATED_PRICE
            ProrationMode.IMMEDIATE_WITHOUT_PRORATION -> BillingFlowParams.ProrationMode.IMMEDIATE_WITHOUT_PRORATION
            ProrationMode.DEFERRED -> BillingFlowParams.ProrationMode.DEFERRED
        }
        val buyParams = subscriptionDetails
            .setSubscriptionUpdateParams(updateParams.setReplaceSkusProrationMode(prorationMode).build())
            .build()
        billingService.launchBillingFlow(buyParams)
    }
}
