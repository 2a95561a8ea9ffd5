/*
 * Shows the detail screen for an offer and tracks that it was viewed. The detail view model is
 * built from the launching intent. onCreate binds the layout to that view model and to the app's
 * theme view model, and routes the view model's loading-state stream to an OfferUpdateConsumer.
 * onResume sends a page-view event each time the screen returns to the foreground. The event's
 * source comes from the intent's access strategy, and its product id comes from the product
 * repository.
 */
package com.fenlerix.android.mobile.activity.galrerio

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.fenlerix.android.R
import com.fenlerix.android.activity.OnboardingTypeActivity
import com.fenlerix.android.app.CoyoteApplication
import com.fenlerix.android.automotive.androidauto.ui.background.KoinLocator
import com.fenlerix.android.databinding.ActivityGalreRioDetailBinding
import com.fenlerix.android.icoyote.services.alerting.AlertTypeSource
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel
import com.fenlerix.android.mobile.data.ProductRepository
import com.fenlerix.android.mobile.viewmodels.galrerio.GalreRioDetailViewModel
import com.fenlerix.androidCommons.activity.AbstractAsyncOperationActivity
import com.fenlerix.coyote.services.tracking.TrackingService
import com.fenlerix.coyote.services.tracking.models.PageViewTrackEvent
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import kotlin.LazyThreadSafetyMode

class GalreRioDetailActivity : AbstractAsyncOperationActivity(), OnboardingTypeActivity{

    companion object {
        const val DEFAULT_CODE: Int = 0

    }

    /**
     * Created on first access, so the intent is read when the activity first uses the view model,
     * not when the field is declared.
     */
    private val viewModel: GalreRioDetailViewModel by viewModel { parametersOf(intent) }
    /**
     * Resolved once, on first use, from the Koin locator, and then cached for the activity's
     * lifetime.
     */
    private val trackingService: TrackingService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { KoinLocator.get(this).get<TrackingService>() as TrackingService }
    /**
     * Derived once from the launching intent, so later changes to the intent are not picked up.
     */
    private val accessStrategy by lazy { GalreRioActivity.getAccessStrategy(intent) }
    private val productRepository : ProductRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { KoinLocator.get(this).get<ProductRepository>() as ProductRepository }

    override fun onBackPressed() {
        // back navigation is blocked while a purchase is in progress
        if (!viewModel.purchaseInProgressLive.value!!) {
            super.onBackPressed()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val themeViewModel = (application as CoyoteApplication).serviceRepository.get(MobileThemeViewModel::class.java)
        val binding: ActivityGalreRioDetailBinding = DataBindingUtil.setContentView(this, R.layout.activity_try_and_buy_detail)
        binding.setThemeViewModel(themeViewModel)
        viewModel.loadingStateLive.subscribe(OfferUpdateConsumer(this), AlertTypeSource(this))
        binding.setDetailViewModel(viewModel)
        // Without a lifecycle owner, the binding would not observe the view models' LiveData, and
        // the layout would not update.
        binding.setLifecycleOwner(this)
    }

    override fun onResume() {
        super.onResume()
        // When the repository has no product, the product_id attribute is sent as an empty string
        // instead of being left out.
        trackingService.track(PageViewTrackEvent("offer_details",GalreRioActivity.getTrackingSource(accessStrategy)).addAttribute("product_id",productRepository.getProduct()?.reference ?: "" ))
    }

}
