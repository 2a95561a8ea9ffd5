/*
 * Builds the reactive calls for the GalreRio web service behind the GalreRioRequestFactory
 * interface. One API client is made at construction from the configured server URL. Each method
 * creates a new request object that gets that client and the payload hash generator, and returns a
 * Single from it.
 */
package com.fenlerix.android.mobile.services.onboarding.galrerio.requests

import com.lordevia.android.WebServicesConfiguration
import com.fenlerix.android.mobile.models.onboarding.initaccount.AccountInfo
import com.fenlerix.android.mobile.models.onboarding.leaflet.LeafletResponse
import com.fenlerix.android.mobile.models.onboarding.products.ProductType
import com.fenlerix.android.mobile.models.onboarding.products.ProductsResponse
import com.fenlerix.android.mobile.models.onboarding.products.Purchase
import com.fenlerix.android.mobile.models.onboarding.products.PurchaseResponse
import com.fenlerix.android.mobile.retrofit.WsRetrofitInstance
import com.fenlerix.android.mobile.services.onboarding.galrerio.GalreRioPayloadHashGenerator
import com.fenlerix.android.mobile.services.onboarding.galrerio.GalreRioRequestFactory
import io.reactivex.Single

class DefaultGalreRioRequestFactory(webServicesConfiguration: WebServicesConfiguration, private val payloadHashGenerator: GalreRioPayloadHashGenerator): GalreRioRequestFactory {

    /**
     * Created once per factory, so every request from this instance shares one client; the server
     * URL is read only here, at construction.
     */
    private val mRetrofitGalreRioApi = WsRetrofitInstance(webServicesConfiguration.getGalreRioServerUrl()).api

    override fun requestPurchase(purchase: Purchase): Single<PurchaseResponse> {
        // The request object is built now, but acknowledgePurchase runs only on subscription, once
        // per subscriber with that subscriber's emitter, and repeated subscriptions reuse the same
        // object.
        return Single.create(AcknowledgeWebserviceRequest(purchase, mRetrofitGalreRioApi, payloadHashGenerator)::acknowledgePurchase)
    }

    override fun requestLeaflet(forceRefresh: Boolean): Single<LeafletResponse> {
        // Unlike purchase and products, the request object builds its own Single, so query()
        // decides when work happens.
        return LeafletWebserviceRequest(forceRefresh, mRetrofitGalreRioApi, payloadHashGenerator).query()
    }

    override fun requestAccountInfo(): Single<AccountInfo> {
        return StartDiscoveryRequest(mRetrofitGalreRioApi, payloadHashGenerator).getWsAccountInfo()
    }

    override fun requestProducts(productType: ProductType, gPlayCurrentRefs: MutableList<String>): Single<ProductsResponse> {
        // Same deferred pattern as requestPurchase, with the product type and the caller's list
        // handed to the request.
        return Single.create(ProductsWebserviceRequest(productType, gPlayCurrentRefs, mRetrofitGalreRioApi, payloadHashGenerator)::fetchProducts)
    }
}
