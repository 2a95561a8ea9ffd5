package com.fenlerix.android.mobile.services.onboarding.galrerio.old;

import com.fenlerix.android.mobile.models.onboarding.initaccount.AccountInfo;
import com.fenlerix.android.mobile.models.onboarding.leaflet.old.OldLeafletResponse;
import com.fenlerix.android.mobile.models.onboarding.products.ProductType;
import com.fenlerix.android.mobile.models.onboarding.products.Purchase;
import com.fenlerix.android.mobile.models.onboarding.products.PurchaseResponse;
import com.fenlerix.android.mobile.models.onboarding.products.old.OldProductsResponse;

import io.reactivex.Single;

import java.util.List;

/**
 * Same calls as GalreRioRemoteApi, except that products and leaflet come back in the old response
 * types. Account info and purchase use the shared types.
 */
public interface OldGalreRioRemoteApi {
    /**
     * Fetches the products of the given type.
     *
     * @param productType  The product type to fetch.
     * @param productNames The names of the products.
     */
    Single<OldProductsResponse> fetchProducts(ProductType productType, List<String> productNames);

    /**
     * Fetches the leaflet.
     *
     * @param forceUpdate Whether an update is forced.
     */
    Single<OldLeafletResponse> fetchLeaflet(boolean forceUpdate);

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
