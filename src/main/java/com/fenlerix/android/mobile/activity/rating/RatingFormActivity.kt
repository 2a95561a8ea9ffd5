/*
 * Shows the rating feedback form for a rating value passed in the intent. The view model is built
 * from the rating service and that value, and it exposes a sent state. When that state becomes
 * true, the activity leaves as if back were pressed.
 */
package com.fenlerix.android.mobile.activity.rating

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.fenlerix.android.R
import com.fenlerix.android.app.CoyoteApplication
import com.fenlerix.android.mobile.services.rating.RatingService
import com.fenlerix.androidCommons.activity.AbstractAsyncOperationActivity
import alert.MapThemeResources
import app.databinding.DescriptorPanelBinding
import org.koin.android.ext.android.getKoin
import rating.feedback.RatingFeedbackViewModel
import onboarding.LoadingAnimations

class RatingFormActivity : AbstractAsyncOperationActivity() {
    companion object {
        const val RATING_DEFAULT_VALUE = 0f
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val coyoteApplication = this.application as CoyoteApplication
        val ratingService: RatingService =
            getKoin().get()

        // A missing "RATING_VALUE" extra yields RATING_DEFAULT_VALUE, which is 0.
        val value = intent.getFloatExtra("RATING_VALUE", RATING_DEFAULT_VALUE)
        val informModel = RatingFeedbackViewModel(ratingService, value)
        informModel.getSentState().observe(this) { dismiss ->
            // A null value throws here, because the cast is to non-null Boolean.
            if (dismiss as Boolean) {
                onBackPressed()
            }
        }
        val binding = DataBindingUtil.setContentView<DescriptorPanelBinding>(
            this,
            R.layout.rating_form_mobile
        )
        binding.setSideModel(informModel)
        binding.setGuidanceModel(getKoin().get<MapThemeResources>())
        binding.setDescriptors(LoadingAnimations.getAnimationList())
        // Needed so that LiveData used in the layout updates the views.
        binding.lifecycleOwner = this
    }
}
