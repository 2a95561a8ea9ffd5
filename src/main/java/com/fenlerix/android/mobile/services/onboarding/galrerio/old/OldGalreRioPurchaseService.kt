/*
 * Runs an OldProduct purchase through the operations, then records the outcome on the account
 * repository and reports failures to tracking. A successful store purchase turns renewal off and
 * then activates the bonus. A deferred-proration empty response turns renewal on instead. Every
 * other failure is tracked as an offer_purchase_error event and passed on to the subscriber.
 */
package com.fenlerix.android.mobile.services.onboarding.galrerio.old

import android.annotation.SuppressLint

import com.fenlerix.android.mobile.activity.galrerio.playstore.CoyoteWSError
import com.fenlerix.android.mobile.activity.galrerio.playstore.PurchaseError
import com.fenlerix.android.mobile.models.onboarding.products.ProrationMode
import com.fenlerix.android.mobile.models.onboarding.products.old.OldProduct
import com.fenlerix.android.mobile.viewmodels.myaccount.MyAccountRepository
import analytics.GenericEvent
import log.LogDelegate
import tracking.TrackingService

import io.reactivex.Completable
import io.reactivex.internal.operators.completable.CompletableCreate

/** Purchaser dedicated to OldProduct. */
class OldGalreRioPurchaseService(
	private val oldGalreRioService: OldGalreRioOperations,
	private val accountRepository: MyAccountRepository,
	private val trackingService: TrackingService
) : OldProductPurchaser {

	/**
	 * Completes only after the store purchase succeeds, renewal has been updated and the bonus
	 * activated. Any other outcome reaches the caller as an error.
	 */
	@SuppressLint("CheckResult")
	override fun purchase(product: OldProduct, actionCategory: String): Completable {
		return CompletableCreate { emitter ->
			oldGalreRioService.purchaseProduct(product, actionCategory)
				.subscribe({
					// activateBonus runs only after updateRenewal completes, and the emitter
					// completes only after both have finished.
					accountRepository.updateRenewal(false)
						.andThen(accountRepository.activateBonus())
						.subscribe { emitter.onComplete() }
				}, { error ->
					if (error !is PurchaseError) {
						// Only failures other than PurchaseError reset the account repository
						// state.
						accountRepository.clearState()
						if (error is CoyoteWSError) {
							// For a CoyoteWSError the web service response code becomes the
							// tracked error code; any other error is tracked as -1.
							trackPurchaseError("purchase_validation", error.responseCode.value.toString())
						} else {
							trackPurchaseError("purchase_validation", "-1")
						}
						emitter.onError(error!!)
					} else {
						// Deferred proration: an empty store response still completes the purchase
						if (product.gPlay != null && product.gPlay?.prorationMode == ProrationMode.DEFERRED
							&& error.errorCode == PurchaseError.PurchaseErrorCode.EMPTY_RESPONSE) {
							// Completes without tracking an error; this path sets renewal to true
							// instead of activating the bonus.
							accountRepository.updateRenewal(true)
								.subscribe { emitter.onComplete() }
							return@subscribe
						}
						// Store errors are tracked with source inapp_purchase; for example,
						// USER_CANCELED is sent as error code 2.
						trackPurchaseError("inapp_purchase", toTrackingCode(error.errorCode))
						emitter.onError(error)
					}
				})
		}
	}

	/**
	 * Because the when is used as an expression, it must cover every PurchaseErrorCode, so adding
	 * a code requires a mapping here.
	 */
	private fun toTrackingCode(purchaseErrorCode: PurchaseError.PurchaseErrorCode): String =
		when (purchaseErrorCode) {
			PurchaseError.PurchaseErrorCode.EMPTY_RESPONSE -> "0"
			PurchaseError.PurchaseErrorCode.NOT_FOUND -> "1"
			PurchaseError.PurchaseErrorCode.USER_CANCELED -> "2"
			PurchaseError.PurchaseErrorCode.ALREADY_OWNED -> "3"
			PurchaseError.PurchaseErrorCode.TECHNICAL_ERROR -> "4"
		}

	private fun trackPurchaseError(origin: String, errorCode: String) {
		// Each call sends one event carrying source and error_code attributes and also writes a
		// warning log line.
		val event = GenericEvent("offer_purchase_error").addAttribute("source", origin)
		event.addAttribute("error_code", errorCode)
		trackingService.track(event)
		LogDelegate.warn("Tracking purchase error with origin : $origin error code : $errorCode")
	}
}
