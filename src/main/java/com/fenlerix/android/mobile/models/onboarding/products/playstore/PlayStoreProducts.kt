/*
 * Bundles a list of Play Store subscription products with an optional banner and an optional
 * default offer, exposing them through the Products interface; only the subscriptions getter does
 * any work.
 */
package com.fenlerix.android.mobile.models.onboarding.products.playstore

import com.fenlerix.android.mobile.models.onboarding.products.Banner
import com.fenlerix.android.mobile.models.onboarding.products.Product
import com.fenlerix.android.mobile.models.onboarding.products.Products

/**
 * [Products] implementation for purchases powered by the Play Store service.
 */
class PlayStoreProducts(
    subscriptions: List<Product>,
    private val banner: Banner? = null,
    override val defaultOffer: Int? = null
    ) : Products {

    private val subscriptionList: List<Product> = subscriptions

    /**
     * Returns the banner given to the constructor, or null when none was given.
     */
    override val galreRioBanner: Banner?
        get() = banner

    /**
     * Each read returns a new list built by toList(), so a caller that changes the returned list
     * leaves the stored list unchanged.
     */
    override val subscriptions: List<Product>
        get() = subscriptionList.toList()
}
