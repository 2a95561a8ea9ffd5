/*
 * Shows an offer detail screen, binds a theme and a detail view model to the layout, and logs a
 * page view on each resume. The purchase outcome moves from the view model's purchaseSuccess
 * LiveData to the observer set in onCreate, which closes the screen. That observer sets RESULT_OK
 * only when the outcome is true. Back presses are ignored unless purchaseInProgress holds false.
 */
package com.fenlerix.android.mobile.activity.galrerio.old

import android.app.Activity
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import app.onboarding.product.ProductHolder
import app.cytanix.getStrategyFromIntent
import app.cytanix.getStrategyName
import alert.MapThemeResources
import app.databinding.GalreRioDetailBinding
import tracking.TrackingService
import analytics.PageViewEvent
import com.fenlerix.android.R
import com.fenlerix.android.app.CoyoteApplication
import com.fenlerix.android.mobile.viewmodels.galrerio.old.OldGalreRioDetailViewModel
import com.fenlerix.androidCommons.activity.AbstractAsyncOperationActivity
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class OldGalreRioDetailActivity: AbstractAsyncOperationActivity() {

    /**
     * Koin builds the view model with this activity's intent as its parameter.
     */
    private val viewModel: OldGalreRioDetailViewModel by viewModel { parametersOf(intent) }

    private val tracker by inject<TrackingService>()

    /**
     * Lazy, so the intent is first read on the first onResume.
     */
    private val strategy by lazy { intent.getStrategyFromIntent() }
    private val offerHolder by inject<ProductHolder>()

    override fun onBackPressed() {
        // Back is only allowed once the purchase state is known and no purchase is running
        if (viewModel.purchaseInProgress.value == false) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast fails with ClassCastException if the theme view model is not MapThemeResources.
        val theme = (application as CoyoteApplication).themeViewModel as MapThemeResources
        val binding = DataBindingUtil.setContentView<GalreRioDetailBinding>(this, R.layout.activity_old_try_and_buy_detail)
        binding.setViewModel(theme)
        // Any emitted value closes the screen; false or failure leaves the default result.
        viewModel.purchaseSuccess.observe(ActivityLifecycleOwner(this),
            Observer {
                if (it) {
                    setResult(Activity.RESULT_OK)
                }
                finish()
            }
        )
        binding.setDetailViewModel(viewModel)
        // Needed so LiveData-backed expressions in the layout update while the activity is active.
        binding.lifecycleOwner = this
    }

    override fun onResume() {
        super.onResume()
        // When no product is held, product_id is sent as an empty string.
        tracker.track(PageViewEvent("offer_details", strategy.getStrategyName())
                .addAttribute("product_id", offerHolder.product?.reference ?: ""))
    }

}
