package com.fenlerix.android.mobile.activity.galrerio.playstore;

import com.fenlerix.android.mobile.models.onboarding.products.IProduct;
import com.fenlerix.android.mobile.models.onboarding.products.Purchase;

import io.reactivex.Single;

import java.util.List;

/**
 * Interface for a Play store service. Handle product queries and purchases.
 */
public interface PlayStoreBilling<P extends IProduct> {

    /**
     * The purchases come back as one List inside the Single type, not as separate items.
     */
    Single<List<Purchase>> queryPurchases();
    /**
     * Consumes the given purchase and returns no value, only an a_2 result to subscribe to.
     */
    io.reactivex.Completable consumePurchase(Purchase purchase);
    void destroy();

    /**
     * Query play store service for products on which an user can perform a purchase.
     *
     * @param productSKUs query play store with those IDs
     * @return the matching products
     */
    Single<List<P>> queryProducts(List<String> productSKUs);

    /**
     * Make a purchase for a product.
     *
     * @return the purchase
     */
    Single<Purchase> purchaseProduct(P product);

}
