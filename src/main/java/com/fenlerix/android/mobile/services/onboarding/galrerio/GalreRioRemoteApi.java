package com.fenlerix.android.mobile.services.onboarding.galrerio;

import com.fenlerix.android.mobile.models.onboarding.initaccount.AccountInfo;
import com.fenlerix.android.mobile.models.onboarding.leaflet.LeafletResponse;
import com.fenlerix.android.mobile.models.onboarding.products.ProductType;
import com.fenlerix.android.mobile.models.onboarding.products.ProductsResponse;
import com.fenlerix.android.mobile.models.onboarding.products.Purchase;
import com.fenlerix.android.mobile.models.onboarding.products.PurchaseResponse;

import io.reactivex.Single;

import java.util.List;

/**
 * Remote calls behind try-and-buy. Each method returns a Single that emits one response or an
 * error. These are the same calls as OldGalreRioRemoteApi, but with the current product and
 * leaflet response types.
 */
public interface GalreRioRemoteApi {
    /**
     * Fetches the products of the given type.
     *
     * @param productType  The product type to fetch.
     * @param productNames The names of the products.
     */
    Single<ProductsResponse> fetchProducts(ProductType productType,
                                                    List<String> productNames);

    /**
     * Fetches the leaflet.
     *
     * @param forceUpdate Whether an update is forced.
     */
    Single<LeafletResponse> fetchLeaflet(boolean forceUpdate);

    /**
     * Fetches account info.
     */
    Single<AccountInfo> fetchAccountInfo();

    /**
     * Sends the purchase and returns the response.
     *
     * @param purchase The purchase requested.
     */
    Single<PurchaseResponse> purchase(Purchase purchase);
}
