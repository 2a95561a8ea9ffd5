/*
 * Runs the detail screen for the product held by the repository: it tracks the display when
 * created and purchases that product through the purchaser, showing progress and success as
 * LiveData. onPurchase raises the in-progress flag, and doFinally lowers it again however the
 * purchase ends, including on dispose. Only success sets purchaseSuccess to true, and
 * resetPurchaseSuccess sets it back. The two page openers each track a click and start the web
 * view activity with a different launcher. The purchase subscription is kept so that onCleared can
 * dispose it.
 */
package com.fenlerix.android.mobile.viewmodels.galrerio.old

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import app.activityrequest.RequestDispatcher

import analytics.ButtonClickEvent
import analytics.GenericEvent

import app.onboarding.product.ProductHolder

import app.cytanix.getStrategyName

import com.fenlerix.android.activity.ICoyoteWebViewActivity
import com.fenlerix.android.mobile.activity.galrerio.DataAccessorStrategyFactory
import com.fenlerix.android.mobile.services.onboarding.galrerio.old.OldProductPurchaser
import com.fenlerix.androidCommons.services.imagehandling.ImageLoader

import io.reactivex.disposables.Disposable

import log.LogDelegate

import tracking.TrackingService

class OldGalreRioDetailViewModel(productRepository : ProductHolder,
                                  val imageLoadingFactory: ImageLoader,
                                  private val purchaseService: OldProductPurchaser,
                                  private val asyncActivityOperationService: RequestDispatcher,
                                  private val strategy : DataAccessorStrategyFactory.Strategy,
                                  private val trackingService: TrackingService): ViewModel(){
    /**
     * The !! throws while the view model is built if the repository holds no product, so every
     * later member may rely on product being present.
     */
    val product = productRepository.product!!
    private val _purchaseSuccess = MutableLiveData<Boolean>()
    val purchaseSuccess: LiveData<Boolean> = _purchaseSuccess
    /**
     * Starts at false, so observers see no purchase running until onPurchase is called.
     */
    private val _purchaseInProgress = MutableLiveData<Boolean>(false)
    val purchaseInProgress: LiveData<Boolean> = _purchaseInProgress
    private var purchaseObserver: Disposable? = null

    private fun clearPurchaseInProgress(){
        _purchaseInProgress.value = false
    }

    private fun notifyPurchaseSuccess(){
        _purchaseSuccess.value = true
    }

    fun onPurchase(){
        trackingService.track(ButtonClickEvent("offer_purchase","offer_${strategy.getStrategyName()}","offer_details").addAttribute("product_id", product.reference))
        val purchaseEvent = GenericEvent("offer_purchase").addAttribute("productId", product.reference)
        purchaseEvent.addAttribute("source", "details")
        trackingService.track(purchaseEvent)
        // Set before subscribing, so the flag is already true even if the purchase ends at once;
        // doFinally then sets it back to false.
        _purchaseInProgress.value = true
        // The strategy name is sent both as the purchase argument and in the click event above.
        // Errors are only logged, which leaves purchaseSuccess unchanged.
        purchaseObserver = purchaseService.purchase(product,strategy.getStrategyName())
            .doFinally(::clearPurchaseInProgress)
            .subscribe(::notifyPurchaseSuccess, { LogDelegate.debug("An error occurred while purchasing") })
    }

    fun openPolicyPage(){
        trackingService.track(ButtonClickEvent("policy_display", "cgu_policy", "offer_details"))

        asyncActivityOperationService.startActivityWithIntent(
            ICoyoteWebViewActivity::class.java,
            false,
            ICoyoteWebViewActivity::showPolicy)
    }

    fun openCguPage(){
        trackingService.track(ButtonClickEvent("cgu_display", "cgu_policy", "offer_details"))

        asyncActivityOperationService.startActivityWithIntent(
            ICoyoteWebViewActivity::class.java,
            false,
            IntentLauncher.webViewLauncher)
    }

    /**
     * Only this method sets the flag to false; notifyPurchaseSuccess is the only code that sets it
     * to true.
     */
    fun resetPurchaseSuccess(){
        _purchaseSuccess.value = false
    }

    /**
     * Initializers and init blocks run in their written order, so product has already been
     * resolved before this event reads product.reference.
     */
    init {
        trackingService.track(GenericEvent("offer_details_display").addAttribute("product_id",product.reference))
    }

    override fun onCleared() {
        purchaseObserver?.dispose()
    }

}
