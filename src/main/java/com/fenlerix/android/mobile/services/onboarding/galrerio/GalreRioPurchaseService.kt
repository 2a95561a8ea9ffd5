/*
 * Turns a product purchase into a Completable. Each subscription asks the controller to buy the
 * product, and on success turns renewal off and activates the bonus on the account repository
 * before completing. Errors that are not PurchaseError clear the account state and are tracked
 * with source "purchase_validation". PurchaseError is tracked as "inapp_purchase" with a numeric
 * code. The exception is a deferred-proration product that gets EMPTY_RESPONSE, which turns
 * renewal on and completes instead of failing. Each tracked error is also logged as a warning.
 */
package com.fenlerix.android.mobile.services.onboarding.galrerio

import android.annotation.SuppressLint
import analytics.GenericEvent
import com.fenlerix.android.app.speedLimitdeclaration.viewmodels.FunctionAdapter
import com.fenlerix.android.mobile.activity.galrerio.playstore.CoyoteWSError
import com.fenlerix.android.mobile.activity.galrerio.playstore.PurchaseError
import com.fenlerix.android.mobile.models.onboarding.products.Product
import com.fenlerix.android.mobile.models.onboarding.products.ProrationMode
import com.fenlerix.android.mobile.models.onboarding.products.Purchase
import com.fenlerix.android.mobile.viewmodels.myaccount.MyAccountRepository
import log.LogDelegate
import tracking.TrackingService
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.functions.Consumer

/**
 * Performs a purchase through the try and buy service, and updates the account status according to the result.
 *
 * Errors are tracked and propagated following the [Completable] contract
 */
class GalreRioPurchaseService(private val galreRioService: GalreRioController,
                               private val myAccountViewModel: MyAccountRepository,
                               private val trackingService: TrackingService): ProductPurchaser {

    companion object {
        @JvmStatic
        fun runPurchase(self: GalreRioPurchaseService, product: Product, actionCategory: String, emitter: CompletableEmitter) {
            self.galreRioService.purchaseProduct(product, actionCategory)
                    .subscribe(FunctionAdapter({ _ ->
                        self.myAccountViewModel.updateRenewal(false)
                                .andThen(self.myAccountViewModel.activateBonus())
                                .subscribe(CompletePurchaseAction(emitter))
                    },12),
                            Consumer<Throwable> { error ->
                                if(error !is PurchaseError) {
                                    // Account state is cleared only for errors outside the in-app
                                    // purchase flow.
                                    self.myAccountViewModel.clearState()
                                    // A CoyoteWSError reports its response code as the tracked
                                    // code, and any other non-purchase error is tracked as "-1".
                                    if(error is CoyoteWSError) {
                                        trackPurchaseError(self, "purchase_validation",error.responseCode.value.toString())
                                    }else {
                                        trackPurchaseError(self, "purchase_validation", "-1")
                                    }
                                    emitter.onError(error)
                                } else {
                                    // Example: a DEFERRED gPlay product answered with
                                    // EMPTY_RESPONSE sets renewal to true and completes without
                                    // tracking. The same error on a product without DEFERRED is
                                    // tracked as "0" and fails.
                                    if(product.gPlay != null && product.gPlay?.prorationMode == ProrationMode.DEFERRED && error.errorCode == PurchaseError.PurchaseErrorCode.EMPTY_RESPONSE){
                                        self.myAccountViewModel.updateRenewal(true)
                                                .subscribe(CompleteDeferredPurchaseAction(emitter))
                                        // Returning here keeps the deferred case from also being
                                        // tracked and from calling onError.
                                        return@Consumer
                                    }

                                    val errorCode = error.errorCode
                                        // This when is used as an expression over the enum, so
                                        // adding a new PurchaseErrorCode will not compile until it
                                        // gets a code here.
                                        trackPurchaseError(self, "inapp_purchase", when(errorCode) {
                                            PurchaseError.PurchaseErrorCode.EMPTY_RESPONSE -> "0"
                                            PurchaseError.PurchaseErrorCode.NOT_FOUND -> "1"
                                            PurchaseError.PurchaseErrorCode.USER_CANCELED -> "2"
                                            PurchaseError.PurchaseErrorCode.ALREADY_OWNED -> "3"
                                            PurchaseError.PurchaseErrorCode.TECHNICAL_ERROR -> "4"
                                        })
                                    emitter.onError(error)
                                }
                            })
        }
        /**
         * Every error goes out as an "offer_purchase_error" event carrying both the source and the
         * code, and is also logged as a warning.
         */
        private fun trackPurchaseError(self: GalreRioPurchaseService, source: String, errorCode: String) {
            self.trackingService.track(
                    GenericEvent("offer_purchase_error")
                            .addAttribute("source", source)
                            .addAttribute("error_code", errorCode)
            )
            LogDelegate.warn("Tracking purchase error with origin : $source error code : $errorCode")
        }
    }

    @SuppressLint("CheckResult")
    override fun purchase(product: Product, actionCategory: String): Completable {
        // Completable.create does nothing until subscribed, and each subscription starts its own
        // purchase.
        return Completable.create { emitter -> runPurchase(this, product, actionCategory, emitter) }
    }

}
