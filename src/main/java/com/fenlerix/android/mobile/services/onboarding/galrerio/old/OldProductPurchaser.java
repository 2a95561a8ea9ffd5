package com.fenlerix.android.mobile.services.onboarding.galrerio.old;

import com.fenlerix.android.mobile.models.onboarding.products.old.OldProduct;

/**
 * Responsible to handle the purchase of products.
 */
public interface OldProductPurchaser {
    /**
     * previousSubscription is passed along with the product to purchase.
     */
    io.reactivex.Completable purchase(OldProduct product, String previousSubscription);
}
