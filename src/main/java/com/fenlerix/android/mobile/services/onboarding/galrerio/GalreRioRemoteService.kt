/*
 * Creates the Retrofit-backed API once from the configured base URL. Each remote call then builds
 * a new request object around that API and the payload hash factory. Account info and leaflet
 * calls return the request's own Single. Purchase and product calls are wrapped in Single.create,
 * so their request runs only on subscription, once per subscriber, and reports through the
 * emitter.
 */
package com.fenlerix.android.mobile.services.onboarding.galrerio

import app.network.MobileApiClient
import com.fenlerix.android.mobile.models.onboarding.initaccount.AccountInfo
import com.fenlerix.android.mobile.models.onboarding.leaflet.LeafletResponse
import com.fenlerix.android.mobile.models.onboarding.products.ProductType
import com.fenlerix.android.mobile.models.onboarding.products.ProductsResponse
import com.fenlerix.android.mobile.models.onboarding.products.Purchase
import com.fenlerix.android.mobile.models.onboarding.products.PurchaseResponse
import com.fenlerix.android.mobile.retrofit.MobileRetrofitApi
import com.fenlerix.android.mobile.services.onboarding.galrerio.requests.LeafletWebserviceRequest
import com.fenlerix.android.mobile.services.onboarding.galrerio.requests.ProductsWebserviceRequest
import com.fenlerix.android.mobile.services.onboarding.galrerio.requests.AcknowledgeWebserviceRequest
import com.fenlerix.android.mobile.services.onboarding.galrerio.requests.StartDiscoveryRequest
import com.lordevia.android.WebServicesConfiguration
import io.reactivex.Single
import io.reactivex.SingleEmitter

class GalreRioRemoteService(webServicesConfiguration: WebServicesConfiguration,
                                      private val payloadHashProvider: PayloadHashFactory) : GalreRioRemoteApi {

    private val mRetrofitGalreRioApi: MobileRetrofitApi

    init {
        // Built once here and shared by every request this service creates.
        this.mRetrofitGalreRioApi = MobileApiClient(webServicesConfiguration.baseUrl).api
    }

    override fun fetchAccountInfo(): Single<AccountInfo> =
            StartDiscoveryRequest(mRetrofitGalreRioApi, payloadHashProvider).query()

    override fun fetchLeaflet(explicitCall: Boolean): Single<LeafletResponse> =
            LeafletWebserviceRequest(explicitCall, mRetrofitGalreRioApi, payloadHashProvider).query()

    @Suppress("UNCHECKED_CAST")
    override fun purchase(purchase: Purchase): Single<PurchaseResponse> =
            Single.create<PurchaseResponse> { emitter -> AcknowledgeWebserviceRequest.subscribePurchase(AcknowledgeWebserviceRequest(purchase, mRetrofitGalreRioApi, payloadHashProvider), emitter as SingleEmitter<Any?>) }

    override fun fetchProducts(productType: ProductType, refs: List<String>): Single<ProductsResponse> =
            Single.create<ProductsResponse> { emitter -> ProductsWebserviceRequest(productType, refs, mRetrofitGalreRioApi, payloadHashProvider).query(emitter) }
}
