/*
 * Contract for buying a product, signalling only success or failure through Completable.
 */
package com.fenlerix.android.mobile.services.onboarding.galrerio

import com.fenlerix.android.mobile.models.onboarding.products.Product

import io.reactivex.Completable

interface PurchaseService {
    fun buyProduct(product: Product): Completable
}
