/*
 * Buys a product as a Completable, given the previous package id.
 */
package com.fenlerix.android.mobile.services.onboarding.galrerio;

import com.fenlerix.android.mobile.models.onboarding.products.Product;

public interface ProductPurchaser {
    io.reactivex.Completable purchase(Product product, String previousPackageId);
}
