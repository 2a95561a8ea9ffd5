/*
 * Adapts one Play Store SkuDetails to both the Product and OldProduct interfaces. Only reference
 * and toString() come from the SkuDetails; every other member is a fixed constant or null.
 */
package com.fenlerix.android.mobile.models.onboarding.products.playstore

import com.android.billingclient.api.SkuDetails
import com.fenlerix.android.mobile.models.onboarding.products.DefaultArticle
import com.fenlerix.android.mobile.models.onboarding.products.GPlay
import com.fenlerix.android.mobile.models.onboarding.products.Product
import com.fenlerix.android.mobile.models.onboarding.products.old.OldArticle
import com.fenlerix.android.mobile.models.onboarding.products.old.OldProduct
import com.fenlerix.android.mobile.viewmodels.galrerio.SubscriptionCategory

/**
 * Subscription product backed up by the Play Store.
 */
class PlayStoreSubscription(val skuDetails: SkuDetails) : Product, OldProduct {

    override val article: DefaultArticle? = null
    override val oldArticle: OldArticle? = null
    /**
     * This is the only mutable member: it starts as null and may be assigned after construction.
     */
    override var gPlay: GPlay? = null
    /**
     * The getter returns -1 on every read, whatever the SkuDetails holds.
     */
    override val groupId: Int
        get() = -1
    override val gencode: String = "gen code"

    /**
     * Copied from the SKU once at construction, so it never changes for this instance.
     */
    override val reference: String = skuDetails.sku

    override fun toString(): String = skuDetails.toString()
    override val position : Int = 0

    override val renewalPeriod: SubscriptionCategory?
        get() = null
}
