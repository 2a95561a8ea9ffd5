/*
 * Backs the offer detail screen for the product held by the repository. Construction tracks a
 * display event. purchase() tracks two events and marks a purchase as in progress. It then starts
 * the purchase service call and keeps its subscription so onCleared can dispose it. The CGU and
 * policy actions each track an event and then open a web view activity through the async activity
 * service. Observers read loading and purchase state only through the read-only LiveData views.
 */
package com.fenlerix.android.mobile.viewmodels.galrerio

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.fenlerix.android.activity.ICoyoteWebViewActivity
import com.fenlerix.android.mobile.activity.onboarding.OnboardingTracker
import com.fenlerix.android.mobile.activity.galrerio.DataAccessorStrategyFactory
import com.fenlerix.android.mobile.activity.galrerio.GalreRioActivity
import com.fenlerix.android.mobile.data.ProductRepository
import com.fenlerix.android.mobile.models.onboarding.products.Product
import com.fenlerix.android.mobile.services.onboarding.galrerio.PurchaseService
import com.fenlerix.androidCommons.services.asyncActivityOperations.AsyncActivityOperationService
import com.fenlerix.androidCommons.services.imagehandling.ImageLoadingFactory
import com.fenlerix.coyote.model.tracking.TrackEventHelper
import com.fenlerix.coyote.services.tracking.TrackingService
import com.fenlerix.coyote.services.tracking.models.ButtonClickTrackEvent
import com.fenlerix.coyote.services.tracking.models.SimpleTrackEvent

import io.reactivex.disposables.Disposable

class GalreRioDetailViewModel(productRepository: ProductRepository,
                               val imageLoadingFactory: ImageLoadingFactory,
                               private val purchaseService: PurchaseService,
                               private val asyncActivityOperationService: AsyncActivityOperationService,
                               private val strategy: DataAccessorStrategyFactory.Strategy,
                               private val trackingService: TrackingService
) : ViewModel() {

    /**
     * Read once at construction; the !! throws a NullPointerException if the repository has no
     * product, so a product must be set before this view model is created.
     */
    val selectedProduct: Product = productRepository.product!!

    /**
     * Created without an initial value, so observers receive nothing until showLoading or
     * hideLoading is first called.
     */
    private val loadingState = MutableLiveData<Boolean>()
    val loadingStateLive: LiveData<Boolean> = loadingState

    /**
     * Starts at false; purchase() sets it to true and onPurchaseFinished sets it back to false.
     */
    private val purchaseInProgress = MutableLiveData(false)
    val purchaseInProgressLive: LiveData<Boolean> = purchaseInProgress

    private var purchaseDisposable: Disposable? = null

    /**
     * Runs once per instance, so the display event is sent each time a new view model is
     * constructed for the screen.
     */
    init {
        trackingService.track(SimpleTrackEvent("offer_details_display")
                .addAttribute("product_id", selectedProduct.reference))
    }

    fun showLoading() {
        loadingState.setValue(true)
    }

    fun onPurchaseFinished() {
        purchaseInProgress.setValue(false)
    }

    fun openCgu() {
        OnboardingTracker.track("cgu_display", "cgu_policy", "offer_details", trackingService)
        asyncActivityOperationService.startActivityWithIntent(ICoyoteWebViewActivity::class.java, false, ICoyoteWebViewActivity::displayCgu)
    }

    fun hideLoading() {
        loadingState.setValue(false)
    }

    fun purchase() {
        // The click event's second argument joins "offer_" with the strategy's tracking name; both
        // events carry the product reference, under "product_id" here and "productId" in the
        // purchase event below.
        trackingService.track(ButtonClickTrackEvent("offer_purchase", "offer_" + GalreRioActivity.getStrategyTrackingName(strategy), "offer_details")
                .addAttribute("product_id", selectedProduct.reference))
        val purchaseEvent = SimpleTrackEvent("offer_purchase")
                .addAttribute("productId", selectedProduct.reference) as TrackEventHelper
        purchaseEvent.addAttribute("source", "details")
        trackingService.track(purchaseEvent)
        // Set before the service call, so observers see the purchase as in progress before any
        // callback can reset it.
        purchaseInProgress.setValue(true)
        // The subscription is kept in this field so onCleared can dispose it when the view model
        // is cleared.
        purchaseDisposable = purchaseService.buyProduct(selectedProduct)
            .h(this::onPurchaseFinished)
            // purchase errors are ignored here
            .n(this::showLoading, { })
    }

    fun openPolicy() {
        OnboardingTracker.track("policy_display", "cgu_policy", "offer_details", trackingService)
        asyncActivityOperationService.startActivityWithIntent(ICoyoteWebViewActivity::class.java, false, ICoyoteWebViewActivity::displayPolicy)
    }

    override fun onCleared() {
        // The safe call makes this a no-op when purchase() was never called.
        purchaseDisposable?.dispose()
    }
}
