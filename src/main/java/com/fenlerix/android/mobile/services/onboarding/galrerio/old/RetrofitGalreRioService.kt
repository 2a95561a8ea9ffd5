/*
 * Exposes the remote API for leaflets, products, account info and purchase acknowledgement by
 * wrapping request objects around one API client built from the configured base URL. Each method
 * builds its request with the shared client and the payload hash factory. Most do this lazily
 * inside a Single whose emitter they hand to the request.
 */
package com.fenlerix.android.mobile.services.onboarding.galrerio.old

import com.fenlerix.android.mobile.models.onboarding.initaccount.AccountInfo
import com.fenlerix.android.mobile.models.onboarding.leaflet.old.OldLeafletResponse
import com.fenlerix.android.mobile.models.onboarding.products.ProductType
import com.fenlerix.android.mobile.models.onboarding.products.Purchase
import com.fenlerix.android.mobile.models.onboarding.products.PurchaseResponse
import com.fenlerix.android.mobile.models.onboarding.products.old.OldProductsResponse
import com.fenlerix.android.mobile.services.onboarding.galrerio.PayloadHashFactory
import com.fenlerix.android.mobile.services.onboarding.galrerio.requests.AcknowledgeWebserviceRequest
import com.fenlerix.android.mobile.services.onboarding.galrerio.requests.StartDiscoveryRequest
import com.fenlerix.android.mobile.services.onboarding.galrerio.requests.old.OldLeafletWebserviceRequest
import com.fenlerix.android.mobile.services.onboarding.galrerio.requests.old.OldProductsWebserviceRequest
import app.network.MobileApiClient
import com.lordevia.android.WebServicesConfiguration

import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.internal.operators.single.SingleCreate

/**
 * Service responsible for the communication with the Webservice
 */
internal class RetrofitGalreRioService(
    owner: WebServicesConfiguration,
    private val payloadHashFactory: PayloadHashFactory
) : OldGalreRioRemoteApi {

    /**
     * Created once per service instance and shared by every request it builds.
     */
    private val mRetrofitGalreRioApi = MobileApiClient(
        owner.baseUrl
    ).getApi()

    /**
     * subscribePurchase takes an emitter of Any?, so the typed emitter is cast unchecked to fit.
     */
    @Suppress("UNCHECKED_CAST")
    override fun purchase(purchase: Purchase): Single<PurchaseResponse> =
        Single.create<PurchaseResponse> { emitter -> AcknowledgeWebserviceRequest.subscribePurchase(AcknowledgeWebserviceRequest(purchase, mRetrofitGalreRioApi, payloadHashFactory), emitter as SingleEmitter<Any?>) }

    /**
     * A new request is built for each subscription, so subscribing again queries again with the
     * same forceRefresh.
     */
    override fun fetchLeaflet(forceRefresh: Boolean): Single<OldLeafletResponse> =
        Single.create<OldLeafletResponse> { emitter ->
            OldLeafletWebserviceRequest(
                forceRefresh,
                mRetrofitGalreRioApi,
                payloadHashFactory
            ).query(emitter)
        }

    /**
     * Unlike the other methods, this builds the request at call time and returns the request's own
     * Single.
     */
    override fun fetchAccountInfo(): Single<AccountInfo> {
        val startDiscoveryRequest = StartDiscoveryRequest(mRetrofitGalreRioApi, payloadHashFactory)
        return startDiscoveryRequest.query()
    }

    /**
     * SingleCreate is constructed directly rather than through Single.create, so the RxJavaPlugins
     * assembly hook is not applied.
     */
    override fun fetchProducts(productType: ProductType, onlyWithVAT: List<String>): Single<OldProductsResponse> =
        SingleCreate<OldProductsResponse> { emitter ->
            OldProductsWebserviceRequest(
                productType,
                onlyWithVAT,
                mRetrofitGalreRioApi, payloadHashFactory
            ).query(emitter)
        }

}
