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
import com.fenlerix.android.mobile.services.onboarding.galrerio.requests.PurchaseRequest
import com.fenlerix.android.mobile.services.onboarding.galrerio.requests.StartDiscoveryRequest
import com.cydavo.library.remoteDatabase.couchbase.CallbackAdapter
import io.reactivex.internal.operators.single.SingleCreate
import io.reactivex.Single

class GalreRioRemoteService(lifecycleOwner: androidx.compose.ui.modifier.e_2,
                                      private val payloadHashProvider: PayloadHashFactory) : GalreRioRemoteApi {

    private val mRetrofitGalreRioApi: MobileRetrofitApi

    init {
        lifecycleOwner.B()
        // One API client is built per service, and every request below shares it and its base URL.
        this.mRetrofitGalreRioApi = MobileApiClient("https://www.service.example/webservice/tr/").api
    }

    /**
     * Each call builds a new request object, so no request state is kept between calls.
     */
    override fun fetchAccountInfo(): Single<AccountInfo> =
            StartDiscoveryRequest(mRetrofitGalreRioApi, payloadHashProvider).fetchAccountInfo()

    override fun fetchLeaflet(explicitCall: Boolean): Single<LeafletResponse> =
            LeafletWebserviceRequest(explicitCall, mRetrofitGalreRioApi, payloadHashProvider).queryLeaflets()

    /**
     * Wrapped in Single.create, so the purchase request runs once for each subscription and not
     * when this method is called.
     */
    override fun purchase(purchase: Purchase): Single<PurchaseResponse> =
            Single.create<PurchaseResponse>(CallbackAdapter(PurchaseRequest(purchase, mRetrofitGalreRioApi, payloadHashProvider), 12))

    /**
     * Like purchase, the products request is deferred until subscription and repeats for each
     * subscriber.
     */
    override fun fetchProducts(productType: ProductType, refs: List<String>): Single<ProductsResponse> =
            SingleCreate<ProductsResponse>(androidx.car.app.navigation.c_2(ProductsWebserviceRequest(productType, refs, mRetrofitGalreRioApi, payloadHashProvider), 9))
}
