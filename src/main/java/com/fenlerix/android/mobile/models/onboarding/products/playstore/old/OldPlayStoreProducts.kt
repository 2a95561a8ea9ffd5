/*
 * Holds a list of older-style Play Store products for the OldProducts interface. It never supplies
 * any options.
 */
package com.fenlerix.android.mobile.models.onboarding.products.playstore.old

import com.fenlerix.android.mobile.models.onboarding.products.old.OldOption
import com.fenlerix.android.mobile.models.onboarding.products.old.OldProduct
import com.fenlerix.android.mobile.models.onboarding.products.old.OldProducts

/**
 * [OldProducts] implementation for purchases powered by the Play Store service.
 */
class OldPlayStoreProducts (subscriptions: List<OldProduct>) : OldProducts{

    private val subscriptionList: List<OldProduct> = subscriptions

    override val options: List<OldOption>? = null

    /**
     * Each read returns a new list built by toList(), so changes to a returned list do not reach
     * the stored one.
     */
    override val subscriptions: List<OldProduct>
        get() = subscriptionList.toList()

}
