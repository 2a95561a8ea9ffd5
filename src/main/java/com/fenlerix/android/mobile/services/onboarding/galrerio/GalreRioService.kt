/*
 * Contract for the onboarding store flow: buying a product, listing, acknowledging and consuming
 * purchases, and loading the leaflet and product catalogue. Purchase steps that only succeed or
 * fail return Completable; lookups return Single.
 */
package com.fenlerix.android.mobile.services.onboarding.galrerio

import com.fenlerix.android.mobile.models.onboarding.leaflet.Leaflet
import com.fenlerix.android.mobile.models.onboarding.products.Product
import com.fenlerix.android.mobile.models.onboarding.products.Products
import com.fenlerix.android.mobile.models.onboarding.products.Purchase

import io.reactivex.Completable
import io.reactivex.Single

interface GalreRioService {
    fun acknowledgePurchase(purchase: Purchase): Completable
    fun purchaseProduct(product: Product): Single<Purchase>
    fun listPurchases(): Single<List<Purchase>>
    fun consumePurchase(purchase: Purchase): Completable
    fun loadLeaflet(forceUpdate: Boolean): Single<Leaflet>
    fun loadProducts(): Single<Products>
}
