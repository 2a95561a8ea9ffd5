/*
 * GalreRioService that needs no store or network. Acknowledging and consuming complete
 * immediately, and the purchase list is always empty. Leaflet and products come from fake request
 * objects used as Single sources.
 */
package com.fenlerix.android.mobile.services.onboarding.galrerio

import com.fenlerix.android.mobile.activity.galrerio.playstore.PurchaseError
import com.fenlerix.android.mobile.models.onboarding.leaflet.Leaflet
import com.fenlerix.android.mobile.models.onboarding.products.Product
import com.fenlerix.android.mobile.models.onboarding.products.Products
import com.fenlerix.android.mobile.models.onboarding.products.Purchase
import com.fenlerix.android.mobile.services.onboarding.galrerio.requests.FakeWsLeafletRequest
import com.fenlerix.android.mobile.services.onboarding.galrerio.requests.FakeWsProductsRequest

import io.reactivex.Completable
import io.reactivex.Single

import java.util.ArrayList

class FakeDefaultGalreRioService: GalreRioService {
    override fun acknowledgePurchase(purchase: Purchase): Completable  = Completable.complete()
    /**
     * Every purchase attempt fails with TECHNICAL_ERROR, so callers always take their error path.
     */
    override fun purchaseProduct(product: Product): Single<Purchase> = Single.error(PurchaseError.TECHNICAL_ERROR("Fake purchase"))
    override fun listPurchases(): Single<List<Purchase>> = Single.just(ArrayList())
    override fun consumePurchase(purchase: Purchase): Completable = Completable.complete()
    /**
     * Each call builds a new request object; the flag is not passed on to it.
     */
    override fun loadLeaflet(flag: Boolean): Single<Leaflet> = Single.create(FakeWsLeafletRequest())
    override fun loadProducts(): Single<Products> = Single.create(FakeWsProductsRequest())
}
