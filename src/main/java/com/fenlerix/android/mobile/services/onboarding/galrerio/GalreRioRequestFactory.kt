/*
 * Contract for issuing onboarding store requests, each as a single-result RxJava call. It covers
 * registering a purchase, fetching the leaflet with an optional forced refresh, loading account
 * info, and requesting the products of one family for a given SKU list.
 */
package com.fenlerix.android.mobile.services.onboarding.galrerio

import com.fenlerix.android.mobile.models.onboarding.initaccount.AccountInfo
import com.fenlerix.android.mobile.models.onboarding.leaflet.LeafletResponse
import com.fenlerix.android.mobile.models.onboarding.products.ProductType
import com.fenlerix.android.mobile.models.onboarding.products.ProductsResponse
import com.fenlerix.android.mobile.models.onboarding.products.Purchase
import com.fenlerix.android.mobile.models.onboarding.products.PurchaseResponse

import io.reactivex.Single

/**
 * Every method returns a Single, so each request yields exactly one response or one error.
 */
interface GalreRioRequestFactory {
    fun requestPurchase(purchase: Purchase): Single<PurchaseResponse>
    fun requestLeaflet(forceUpdate: Boolean): Single<LeafletResponse>
    fun requestAccountInfo(): Single<AccountInfo>
    fun requestProducts(productFamily: ProductType, skus: List<String>): Single<ProductsResponse>
}
