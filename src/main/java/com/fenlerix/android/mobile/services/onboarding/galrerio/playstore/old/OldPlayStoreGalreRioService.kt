/*
 * Links Play Store billing with the remote onboarding API through OldGalreRioOperations.
 * getProducts nests three asynchronous steps: the Play Store purchase query, the remote product
 * fetch and the Play Store product query. It pairs each result into a MixedSubscription and emits
 * them as one OldProducts value. purchaseProduct takes such a pair, buys its billing half, reports
 * the purchase to the remote API and tracks the outcome. Each getProducts failure reaches the
 * caller as a FailedWebserviceResponse carrying the technical error code.
 */
package com.fenlerix.android.mobile.services.onboarding.galrerio.playstore.old

import android.annotation.SuppressLint
import analytics.ActionEvent
import analytics.GenericEvent
import com.fenlerix.android.mobile.activity.galrerio.playstore.PlayStoreBilling
import com.fenlerix.android.mobile.activity.galrerio.playstore.PurchaseError
import com.fenlerix.android.mobile.models.onboarding.FailedWebserviceResponse
import com.fenlerix.android.mobile.models.onboarding.leaflet.Leaflet
import com.fenlerix.android.mobile.models.onboarding.leaflet.old.OldLeafletResponse
import com.fenlerix.android.mobile.models.onboarding.leaflet.old.OldOnboardingMessageModel
import com.fenlerix.android.mobile.models.onboarding.products.IProduct
import com.fenlerix.android.mobile.models.onboarding.products.ProductType
import com.fenlerix.android.mobile.models.onboarding.products.ProrationMode
import com.fenlerix.android.mobile.models.onboarding.products.Purchase
import com.fenlerix.android.mobile.models.onboarding.products.old.OldProduct
import com.fenlerix.android.mobile.models.onboarding.products.old.OldProducts
import com.fenlerix.android.mobile.models.onboarding.products.playstore.PlayStoreSubscription
import com.fenlerix.android.mobile.models.onboarding.products.playstore.old.OldPlayStoreProducts
import com.fenlerix.android.mobile.services.onboarding.galrerio.old.OldGalreRioOperations
import com.fenlerix.android.mobile.services.onboarding.galrerio.old.OldGalreRioRemoteApi
import com.fenlerix.android.mobile.models.onboarding.ServerResponse
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.SingleEmitter
import log.LogDelegate
import tracking.TrackingService

internal class OldPlayStoreGalreRioService(
        private val galreRioRequestFactory: OldGalreRioRemoteApi,
        private val playStoreService: PlayStoreBilling<OldProduct>,
        private val trackingService: TrackingService
): OldGalreRioOperations {

    /**
     * Sends the purchase to the remote API and drops the response body, so the Completable only
     * signals whether the request succeeded.
     */
    override fun purchase(purchase: Purchase): Completable {
        return galreRioRequestFactory.purchase(purchase).ignoreElement()
    }

    override fun purchaseProduct(product: OldProduct, actionCategory: String): Single<Purchase> {
        // Only products built by getProducts are MixedSubscription; any other OldProduct fails
        // immediately.
        if (product is MixedSubscription) {
            // The billing purchase is reported to the remote API before the purchase is
            // re-emitted, so success tracking runs only when both steps succeed; a failure of the
            // remote call reaches doOnError too, but only a PurchaseError is tracked there.
            return playStoreService.purchaseProduct(product.billingSubscription)
                    .flatMap { purchase ->
                        purchase(purchase).andThen(Single.just(purchase))
                    }
                    .doOnSuccess {
                        // Inside these lambdas `this` is the enclosing service, which the
                        // companion helpers need for its trackingService.
                        trackPurchase(this, product, actionCategory)
                    }
                    .doOnError { throwable ->
                        if (throwable is PurchaseError) {
                            // doOnError only observes the failure, so the caller still receives
                            // the error even when it is tracked as a success below.
                            if (throwable.errorCode == PurchaseError.PurchaseErrorCode.EMPTY_RESPONSE) {
                                // A null gPlay, or any proration mode other than DEFERRED, leaves
                                // an EMPTY_RESPONSE untracked.
                                val deferredProductPurchaseAsSuccess = product.gPlay?.takeIf { it.prorationMode == ProrationMode.DEFERRED }
                                if (deferredProductPurchaseAsSuccess != null) {
                                    // For Deferred proration mode, we will assume purchase success if we have a empty response
                                    trackPurchase(this, product, actionCategory)
                                }
                            }
                            else {
                                // Every other PurchaseError code is tracked as a failed purchase
                                // with its numeric error id.
                                trackPurchaseError(this, product, throwable, actionCategory)
                            }
                        }
                    }
        }
        else {
            return Single.error(PurchaseError.technicalError("Can't handle other than MixedSubscription"))
        }
    }

    override fun getLeaflet(isTrial: Boolean): Single<Leaflet<OldOnboardingMessageModel>> {
        // If the response is not an OldLeafletResponse, the cast makes the Single fail with a
        // ClassCastException.
        return galreRioRequestFactory.fetchLeaflet(isTrial).cast(OldLeafletResponse::class.java)
    }

    override fun getPurchases() = playStoreService.queryPurchases()

    override fun consumePurchase(purchase: Purchase) = playStoreService.consumePurchase(purchase)

    /**
     * The lint check is suppressed because the inner subscription is not kept, so disposing the
     * returned Single does not cancel the nested queries; the handlers check isDisposed before
     * emitting errors.
     */
    @SuppressLint("CheckResult")
    override fun getProducts(): Single<OldProducts> {
        return Single.create { emitter ->
            playStoreService.queryPurchases().subscribe(PurchasesHandler(this, emitter), PurchasesErrorHandler(emitter))
        }
    }

    /**
     * Every OldProduct member, such as reference, position, gencode and gPlay, is delegated to
     * coyoteSubscription, while billingSubscription is kept for the Play Store purchase and its
     * skuDetails price.
     */
    private data class MixedSubscription(
        val billingSubscription: OldProduct,
        val coyoteSubscription: OldProduct
    ): OldProduct by coyoteSubscription

    private class PurchasesHandler(
        private val service: OldPlayStoreGalreRioService,
        private val emitter: SingleEmitter<OldProducts>
    ): (List<Purchase>) -> Unit {
        override fun invoke(playStorePurchases: List<Purchase>) {
            // Only acknowledged purchases are kept, newest first, and only their references are
            // sent. For example, A bought at 1000 ms and B at 2000 ms gives [B, A].
            val sortedPurchases = playStorePurchases
                    .filter { it.isAcknowledged }
                    .sortedWith( Comparator { a, b ->
                        compareValues(b.purchaseDateTime.millis, a.purchaseDateTime.millis)
                    })
                    .map { it.reference }
            // A null response or missing subscriptions yields an empty map, so the Play Store is
            // then queried with an empty reference list. If two remote subscriptions share a
            // reference, toMap keeps the last one.
            service.galreRioRequestFactory.fetchProducts(ProductType.SUBSCRIPTION, sortedPurchases).subscribe({ coyoteProducts ->
                val coyoteSubscription = coyoteProducts?.subscriptions
                        ?.map { it.reference to it }
                        ?.toMap()
                        ?: mapOf()
                // Only references known to the remote API are queried, so every returned Play
                // Store subscription can be paired by reference with its remote counterpart.
                service.playStoreService.queryProducts(coyoteSubscription.keys.toList()).subscribe({ subscriptions ->
                    val listSubscriptions = subscriptions
                            .map {
                                // getValue expects each returned reference to be a key of the map
                                // built from the remote response.
                                val mixedSubscription = MixedSubscription(it, coyoteSubscription.getValue(it.reference))
                                // Inject the Coyote gPlay data into the Play Store subscription
                                if (mixedSubscription.billingSubscription is PlayStoreSubscription) {
                                    // This writes to the Play Store subscription object itself, so
                                    // the gPlay data (proration mode, refUpdate) stays with it
                                    // through purchaseProduct and tracking.
                                    mixedSubscription.billingSubscription.gPlay = mixedSubscription.coyoteSubscription.gPlay
                                }
                                // The final order follows the remote position ascending through
                                // delegation, so positions 2 then 1 come out as 1 then 2.
                                mixedSubscription
                            }
                            .sortedWith( Comparator { a, b ->
                                compareValues(a.position, b.position)
                            })
                    emitter.onSuccess(OldPlayStoreProducts(listSubscriptions))
                }, { throwable ->
                    if (!emitter.isDisposed) {
                        LogDelegate.logWarning("Error with getSubscriptions", throwable)
                        // The Play Store error is wrapped with the technical error code and its
                        // message, which is null when the throwable has none.
                        emitter.onError(FailedWebserviceResponse(ServerResponse.ResponseCode.TECHNICAL_ERROR.value, throwable?.message))
                    }
                })
            }, { throwable ->
                LogDelegate.logWarning("Error with getProductsByTypeRequest", throwable)
                if (!emitter.isDisposed) {
                    // Unlike the branch above, this one logs the warning even when the emitter is
                    // already disposed.
                    emitter.onError(FailedWebserviceResponse(ServerResponse.ResponseCode.TECHNICAL_ERROR.value, throwable?.message))
                }
            })
        }
    }

    /**
     * Handles only a failure of the initial Play Store purchase query, before any remote request
     * is made.
     */
    private class PurchasesErrorHandler(
            private val emitter: SingleEmitter<OldProducts>
    ): (Throwable?) -> Unit {
        override fun invoke(throwable: Throwable?) {
            if (!emitter.isDisposed) {
                LogDelegate.logWarning("Error with purchases", throwable)
                emitter.onError(FailedWebserviceResponse(ServerResponse.ResponseCode.TECHNICAL_ERROR.value, throwable?.message))
            }
        }
    }

    companion object {
        /**
         * Nothing is tracked unless the billing half is a PlayStoreSubscription, because the price
         * comes from its skuDetails; otherwise the purchase goes unrecorded.
         */
        private fun trackPurchase(service: OldPlayStoreGalreRioService, product: MixedSubscription, actionCategory: String) {
            val billingSubscription = product.billingSubscription
            if (billingSubscription is PlayStoreSubscription) {
                service.trackingService.track(
                        ActionEvent(
                                actionName = "offer_purchase",
                                actionCategory = actionCategory,
                                success = true
                        )
                                .addAttribute("product_id", product.reference)
                                .addAttribute("price", billingSubscription.skuDetails.price)
                                .addAttribute("gencode", product.gencode)
                                .addAttribute("old_product_id", product.gPlay?.refUpdate.orEmpty())
                )

                val productId = product.reference
                val productPrice = billingSubscription.skuDetails.price
                val gencode = product.gencode
                // oldProductId stays nullable here, so the generic event below sends the text
                // "null" when gPlay or refUpdate is missing, while the action event above sends an
                // empty string.
                val oldProductId = product.gPlay?.refUpdate

                service.trackingService.track(
                        GenericEvent("offer_purchase_success")
                                .addAttribute("product_id", productId)
                                .addAttribute("price", productPrice)
                                .addAttribute("gencode", gencode)
                                .addAttribute("oldproduct_id", oldProductId.toString())
                )

                // The same values go to the log at warning level after both events are tracked.
                LogDelegate.warn("Tracking purchase : productId $productId, price $productPrice, gencode: $gencode, oldProductId: $oldProductId")
            }
        }

        /**
         * As with trackPurchase, failures of non-PlayStoreSubscription products are not tracked.
         */
        private fun trackPurchaseError(service: OldPlayStoreGalreRioService, product: MixedSubscription, error: PurchaseError, actionCategory: String) {
            val billingSubscription = product.billingSubscription
            if (billingSubscription is PlayStoreSubscription) {
                service.trackingService.track(
                        ActionEvent(
                                actionName = "offer_purchase",
                                actionCategory = actionCategory,
                                success = false
                        )
                                .withErrorName(error.errorCode.name)
                                .withErrorId(
                                        when (error.errorCode) {
                                            // The `when` must cover every PurchaseErrorCode
                                            // because it is used as a value, so adding a code to
                                            // the enum requires giving it an id here.
                                            PurchaseError.PurchaseErrorCode.EMPTY_RESPONSE -> "0"
                                            PurchaseError.PurchaseErrorCode.NOT_FOUND -> "1"
                                            PurchaseError.PurchaseErrorCode.USER_CANCELED -> "2"
                                            PurchaseError.PurchaseErrorCode.ALREADY_OWNED -> "3"
                                            PurchaseError.PurchaseErrorCode.TECHNICAL_ERROR -> "4"
                                        }
                                )
                                .addAttribute("product_id", product.reference)
                                .addAttribute("price", billingSubscription.skuDetails.price)
                                .addAttribute("gencode", product.gencode)
                                .addAttribute("old_product_id", product.gPlay?.refUpdate.orEmpty())
                )
            }
        }
    }
}
