/*
 * Implements the onboarding purchase controller on top of Play Store billing and a remote
 * webservice. Loading products chains three asynchronous calls: the local Play Store purchases,
 * the webservice catalogue built from the acknowledged ones, and billing details for the
 * references it returns. Each pair is merged into a MixedSubscription. Purchasing accepts only
 * those merged products; it runs the billing flow, registers the result with the webservice and
 * reports success or failure to the tracking service. Subscriptions made while loading products
 * are held in a shared CompositeDisposable, which destroy releases together with billing.
 */
package com.fenlerix.android.mobile.services.onboarding.galrerio.playstore

import android.annotation.SuppressLint
import analytics.ActionEvent
import analytics.GenericEvent
import com.fenlerix.android.mobile.activity.galrerio.playstore.PlayStoreBilling
import com.fenlerix.android.mobile.activity.galrerio.playstore.PurchaseError
import com.fenlerix.android.mobile.models.onboarding.FailedWebserviceResponse
import com.fenlerix.android.mobile.models.onboarding.leaflet.Leaflet
import com.fenlerix.android.mobile.models.onboarding.leaflet.LeafletResponse
import com.fenlerix.android.mobile.models.onboarding.leaflet.OnboardingMessageModel
import com.fenlerix.android.mobile.models.onboarding.products.Product
import com.fenlerix.android.mobile.models.onboarding.products.ProductType
import com.fenlerix.android.mobile.models.onboarding.products.Products
import com.fenlerix.android.mobile.models.onboarding.products.ProrationMode
import com.fenlerix.android.mobile.models.onboarding.products.Purchase
import com.fenlerix.android.mobile.models.onboarding.products.playstore.PlayStoreProducts
import com.fenlerix.android.mobile.models.onboarding.products.playstore.PlayStoreSubscription
import com.fenlerix.android.mobile.services.onboarding.galrerio.GalreRioController
import com.fenlerix.android.mobile.services.onboarding.galrerio.GalreRioRemoteApi
import com.fenlerix.android.mobile.models.onboarding.ServerResponse
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions
import log.LogDelegate
import ordering.Comparators
import tracking.TrackingService

/**
 * [GalreRioController] implementation for the Play Store.
 * Webservice is used to retrieve some informations like leaflet, subscriptions, etc.
 *
 * @param galreRioRequestFactory remote client to interact with webservice for try and buy features.
 * @param billing interface to interact with the Play Store billing.
 */
class PlayStoreGalreRioService(private val galreRioRequestFactory: GalreRioRemoteApi,
                                private val billing: PlayStoreBilling<Product>,
                                private val trackingService: TrackingService): GalreRioController {

    /**
     * Holds every subscription started by getProducts, including the nested ones. It is disposed
     * in destroy, after which any subscription added to it is disposed at once, so destroy must be
     * the last call.
     */
    private val disposables = CompositeDisposable()

    /**
     * Registers a billing purchase with the webservice. The server's reply value is dropped: the
     * Completable completes when the request's Single succeeds and fails with the same error
     * otherwise.
     */
    override fun purchase(purchase: Purchase): Completable {
        return Completable.fromSingle(galreRioRequestFactory.purchase(purchase))
    }

    /**
     * Disposing first stops any getProducts chain still in flight before the billing client is
     * released.
     */
    override fun destroy() {
        disposables.dispose()
        billing.destroy()
    }

    /**
     * Tracks only when the billing side is a PlayStoreSubscription, since the price is read from
     * its skuDetails through the run receiver. Two events are sent. The first sends a missing
     * refUpdate as an empty string. The second uses toString, so a missing refUpdate is sent as
     * the text "null".
     */
    private fun trackPurchaseSuccess(product: MixedSubscription, actionCategory: String) {
        (product.billingSubscription as? PlayStoreSubscription)?.run {
            trackingService.track(
                ActionEvent("offer_purchase", actionCategory, true)
                    .addAttribute("product_id", product.reference)
                    .addAttribute("price", skuDetails.price)
                    .addAttribute("gencode", product.gencode)
                    .addAttribute("old_product_id", product.gPlay?.refUpdate ?: "")
            )

            trackingService.track(
                GenericEvent("offer_purchase_success")
                    .addAttribute("product_id", product.reference)
                    .addAttribute("price", skuDetails.price)
                    .addAttribute("gencode", product.gencode)
                    .addAttribute("oldproduct_id", product.gPlay?.refUpdate.toString())
            )

            LogDelegate.warn("Tracking purchase : productId ${product.reference}, price ${skuDetails.price}, gencode: ${product.gencode}, oldProductId: ${product.gPlay?.refUpdate}")
        }
    }

    /**
     * Uses the same PlayStoreSubscription guard as the success path. The error name and a numeric
     * id are both taken from the error code. For example, USER_CANCELED is tracked with id "2".
     * The when is exhaustive over the enum, so a new error code needs its own branch here.
     */
    private fun trackPurchaseFailure(product: MixedSubscription, e: PurchaseError, actionCategory: String) {
        (product.billingSubscription as? PlayStoreSubscription)?.run {
            trackingService.track(
                ActionEvent("offer_purchase", actionCategory, false)
                    .withErrorName(e.errorCode.name)
                    .withErrorId(
                        when(e.errorCode) {
                            PurchaseError.PurchaseErrorCode.EMPTY_RESPONSE -> "0"
                            PurchaseError.PurchaseErrorCode.NOT_FOUND -> "1"
                            PurchaseError.PurchaseErrorCode.USER_CANCELED -> "2"
                            PurchaseError.PurchaseErrorCode.ALREADY_OWNED -> "3"
                            PurchaseError.PurchaseErrorCode.TECHNICAL_ERROR -> "4"
                        }
                    )
                    .addAttribute("product_id", product.reference)
                    .addAttribute("price", skuDetails.price)
                    .addAttribute("gencode", product.gencode)
                    .addAttribute("old_product_id", product.gPlay?.refUpdate ?: "")
            )
        }
    }

    /**
     * Only MixedSubscription values, which are created solely by getProducts, can be bought;
     * anything else fails at once with a technical PurchaseError. Success is tracked only after
     * both the billing flow and the webservice registration succeed. On error, only PurchaseError
     * is tracked. An EMPTY_RESPONSE counts as a success only for a DEFERRED proration mode and is
     * otherwise not tracked at all. Every other error code is tracked as a failure.
     */
    override fun purchaseProduct(product: Product, actionCategory: String): Single<Purchase> {
        return when(product) {
            is MixedSubscription -> {
                // The billing flow gets the Play Store side of the pair. The resulting purchase is
                // re-emitted once the webservice has accepted it, so callers receive the billing
                // purchase, not the server reply.
                billing.purchaseProduct(product.billingSubscription)
                    .flatMap { purchase -> purchase(purchase).andThen(Single.just(purchase)) }
                    .doOnSuccess { trackPurchaseSuccess(product, actionCategory) }.doOnError { e ->
                        if(e is PurchaseError) {
                            if (e.errorCode == PurchaseError.PurchaseErrorCode.EMPTY_RESPONSE) {
                                // An empty response on a deferred plan change is tracked as a success
                                if (product.gPlay?.prorationMode == ProrationMode.DEFERRED) {
                                    trackPurchaseSuccess(product, actionCategory)
                                }
                            } else {
                                trackPurchaseFailure(product, e, actionCategory)
                            }
                        }
                    }
            }
            else -> Single.error(PurchaseError.technicalError("Can't handle other than MixedSubscription"))
        }
    }

    /**
     * Each response is cast to LeafletResponse. If the response is of another type, the cast
     * throws inside map, and the Single fails with a ClassCastException.
     */
    override fun getLeaflet(refresh: Boolean): Single<Leaflet<OnboardingMessageModel>> {
        return galreRioRequestFactory.fetchLeaflet(refresh).map(Functions.castFunction(LeafletResponse::class.java))
    }

    /**
     * Also serves as the first step of getProducts.
     */
    override fun getPurchases(): Single<List<Purchase>> = billing.queryPurchases()

    override fun consumePurchase(purchase: Purchase): Completable = billing.consumePurchase(purchase)

    /**
     * Every Product member is delegated to the webservice product, so reference, position, gencode
     * and gPlay come from the server side. The billing product is kept for the purchase flow and
     * for its price. As a data class, equality compares both halves.
     */
    private data class MixedSubscription(val billingSubscription: Product, val coyoteSubscription: Product) :
        Product by coyoteSubscription

    /**
     * The result is emitted from the innermost callback of three nested subscriptions. Each
     * failure is logged and turned into a FailedWebserviceResponse carrying the TECHNICAL_ERROR
     * code and the throwable's message, so the original exception type is not passed on.
     */
    @SuppressLint("CheckResult")
    override fun getProducts(): Single<Products> = Single.create { emitter ->
        disposables.add(
            getPurchases().subscribe(
                { playStorePurchases ->
                    val acknowledgedPurchases = playStorePurchases.filter { it.isAcknowledged }.sortedWith(
                                Comparator { o1, o2 -> Comparators.compareNullable(
                                    o2.purchaseDateTime.millis,
                                    o1.purchaseDateTime.millis
                                )})
                        .map { purchase -> purchase.reference }
                    // Unacknowledged purchases are dropped. The rest are ordered newest first by
                    // comparing o2 before o1; for example, purchases at 1000 and 2000 ms give
                    // [ref@2000, ref@1000]. Only their references are sent to the webservice.
                    disposables.add(
                        galreRioRequestFactory.fetchProducts(
                            ProductType.SUBSCRIPTION,
                            acknowledgedPurchases
                        ).subscribe(
                            { products ->
                                val referencedProducts: Map<String, Product> =
                                    products?.subscriptions?.map { subscription ->
                                        subscription.reference to subscription
                                    }?.toMap() ?: mapOf()
                                // A null response or null subscription list yields an empty map,
                                // so billing is queried with an empty list. With duplicate
                                // references, toMap keeps the last one. Each billing product is
                                // then paired with the server product of the same reference. The
                                // server's gPlay data is copied onto the PlayStoreSubscription, so
                                // the billing side carries the same proration and refUpdate
                                // values.
                                disposables.add(
                                    billing.queryProducts(
                                        referencedProducts.keys.toList()
                                    ).subscribe(
                                        { playStoreSubscriptions ->
                                            val mergedProducts : List<MixedSubscription> =
                                                playStoreSubscriptions.map { subscription: Product ->
                                                    val mixedSubscription = MixedSubscription(subscription, referencedProducts.getValue(subscription.reference))
                                                    (mixedSubscription.billingSubscription as? PlayStoreSubscription)?.let { billingSubscription ->
                                                        billingSubscription.gPlay = mixedSubscription.coyoteSubscription.gPlay
                                                    }
                                                    mixedSubscription
                                                }
                                            // Orders by the server-side position in ascending
                                            // order through the delegated property; for example,
                                            // positions 2 and 1 come out as 1, 2.
                                            val sortedMixedProducts = mergedProducts.sortedWith(
                                                Comparator { o1, o2 -> Comparators.compareNullable(o1.position,o2.position)}
                                            )
                                            // The banner and the default offer come straight from
                                            // the webservice response and are null when that
                                            // response is null.
                                            emitter.onSuccess(
                                                PlayStoreProducts(
                                                    subscriptions = sortedMixedProducts,
                                                    banner = products?.galreRioBanner,
                                                    defaultOffer = products?.defaultOffer
                                                )
                                            )
                                        },
                                        { throwable ->
                                            if (!emitter.isDisposed) {
                                                // Errors from the billing query are logged only when
                                                // the emitter is still live, whereas the catalogue
                                                // failure below is logged before that check.
                                                LogDelegate.logWarning(
                                                    "Error with getSubscriptions", throwable
                                                )
                                                emitter.onError(
                                                    FailedWebserviceResponse(
                                                        ServerResponse.ResponseCode.TECHNICAL_ERROR.value,
                                                        throwable?.message
                                                    )
                                                )
                                            }
                                        }
                                    )
                                )
                            },
                            { throwable ->
                                LogDelegate.logWarning(
                                    "Error with getProductsByTypeRequest", throwable
                                )
                                // Skipping onError on a disposed emitter avoids delivering an
                                // error that no one is listening for anymore.
                                if (!emitter.isDisposed) {
                                    emitter.onError(
                                        FailedWebserviceResponse(
                                            ServerResponse.ResponseCode.TECHNICAL_ERROR.value,
                                            throwable?.message
                                        )
                                    )
                                }
                            }
                        )
                    )
                },
                { throwable ->
                    if (!emitter.isDisposed) {
                        // A failure to read local purchases ends the chain before the webservice
                        // is contacted.
                        LogDelegate.logWarning("Error with purchases", throwable)
                        emitter.onError(
                            FailedWebserviceResponse(
                                ServerResponse.ResponseCode.TECHNICAL_ERROR.value, throwable?.message
                            )
                        )
                    }
                }
            )
        )
    }
}
