/*
 * Shows the GDPR consent screen, bound to a Koin view model whose events drive navigation. Allow
 * all, refuse all and customize close the screen, while save opens MobileMainActivity. The launch
 * intent picks the mode. With KEY_FROM_SETTING true, the layout shows consent given, the settings
 * flag off and the privacy title, with source "menu". Otherwise an optional "origin" extra sets
 * the source and tracking, and both flags are set the opposite way. Pressing back runs the default
 * back handling and then the view model's save action.
 */
package com.fenlerix.android.mobile.activity.gdpr

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import app.databinding.GdprBinding
import alert.MapThemeResources
import analytics.PageViewEvent
import tracking.TrackingService
import com.fenlerix.android.R
import com.fenlerix.android.activity.DispatchingUserEventsActivity
import com.fenlerix.android.app.CoyoteApplication
import com.fenlerix.android.mobile.activity.MobileMainActivity
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel

class MobileGdprActivity : DispatchingUserEventsActivity() {

    /**
     * The view model is scoped to this activity by Koin, so it survives configuration changes.
     */
    private val viewModel: GdprConsentViewModel by viewModel()

    override fun onBackPressed() {
        super.onBackPressed()
        // Save runs after the default back handling, so leaving with back still stores the
        // choices.
        viewModel.onSaveClickListener.execute()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val app  = applicationContext as CoyoteApplication
        val binding = DataBindingUtil.setContentView<GdprBinding>(this, R.layout.activity_gdpr_mobile)
        binding.setSosItemModel(app.getThemeViewModel() as MapThemeResources)
        binding.setViewModel(viewModel)
        // A lifecycle owner lets LiveData used in the layout update the views.
        binding.setLifecycleOwner(this)

        viewModel.events.observe(this, Observer<GdprConsentViewModel.GdprEvent> { event ->
            when(event) {
                GdprConsentViewModel.GdprEvent.AllowAllEvent -> finish()
                GdprConsentViewModel.GdprEvent.RefuseAllEvent -> finish()
                GdprConsentViewModel.GdprEvent.CustomizeEvent -> finish()
                // This opens the main activity without finishing this one.
                GdprConsentViewModel.GdprEvent.SaveEvent -> startActivity(Intent(this, MobileMainActivity::class.java))
            }
        })

        // A missing extra reads as false, so only an explicit true enters the settings branch.
        intent?.getBooleanExtra("KEY_FROM_SETTING", false)?.let { fromSetting ->
            if (fromSetting) {
                binding.setIsConsentGiven(true)
                binding.setIsSettings(false)
                binding.setTitle(getString(R.string.setting_privacy))
                viewModel.setSource("menu")
                trackOrigin("menu")
                // Returning here skips the origin extra and the flag values below, which would
                // overwrite the settings mode.
                return
            }
        }

        // Without an origin extra, no source is set and no page view is tracked.
        intent.getStringExtra("origin")?.let { origin ->
            viewModel.setSource(origin)
            trackOrigin(origin)
        }

        binding.setIsSettings(true)
        binding.setIsConsentGiven(false)

    }

    private fun trackOrigin(origin: String) {
        // The page view is named "rgpd" with the origin as its second argument, and it always adds
        // origin "mobile".
        get<TrackingService>().track(PageViewEvent("rgpd",origin).addAttribute("origin", "mobile"))
    }

    companion object {
        fun start(context: Context, fromSetting: Boolean) {
            val intent = Intent(context, MobileGdprActivity::class.java)
            // The flag is always written, so start(context, false) takes the origin path.
            intent.putExtra("KEY_FROM_SETTING", fromSetting)
            context.startActivity(intent)
        }
    }
}
