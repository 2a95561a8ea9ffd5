/*
 * Product list contract that adds a nullable default offer and an optional banner to typed
 * subscriptions.
 */
package com.fenlerix.android.mobile.models.onboarding.products

interface Products: IProducts {
    override val subscriptions: List<Product>?
    val defaultOffer: Int?
    val galreRioBanner: Banner?
}
