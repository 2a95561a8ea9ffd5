package com.fenlerix.android.mobile.activity.onboarding

import android.app.Activity
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.fenlerix.android.R
import com.fenlerix.android.activity.DispatchingUserEventsActivity
import com.fenlerix.android.activity.OnboardingTypeActivity
import com.fenlerix.android.app.CoyoteApplication
import com.fenlerix.android.databinding.ActivityDiscoveryVigilanceBinding
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel
import com.fenlerix.coyoteInfrastructure.services.SettingsService

/**
 * Must match the key VigilanceDiscoveryStep reads. Storing false here stops the discovery from
 * showing again.
 */
private const val FIRST_TIME_VIGILANCE_DISCOVERY_DISPLAYED = "first_time_vigilance_discovery_displayed"

class VigilanceDiscoveryActivity: DispatchingUserEventsActivity(),
    OnboardingTypeActivity {
    private lateinit var settingsService: SettingsService
    companion object {
        /**
         * Call only after onCreate has run, because settingsService is lateinit and unset before
         * then.
         */
        fun completeDiscovery(activity: VigilanceDiscoveryActivity) {
            with(activity) {
                settingsService.putBoolean(FIRST_TIME_VIGILANCE_DISCOVERY_DISPLAYED, false)
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both casts throw ClassCastException if the application or its theme view model is of
        // another type.
        val application = applicationContext as CoyoteApplication
        settingsService = application.serviceRepository.get(SettingsService::class.java)
        val themeViewModel = application.themeViewModel as MobileThemeViewModel
        val binding : ActivityDiscoveryVigilanceBinding = DataBindingUtil.setContentView(this, R.layout.activity_discovery_vigilance)
        binding.setThemeViewModel(themeViewModel)
        // This is the only completion path here, and it finishes with RESULT_OK.
        binding.setVoidAction{ completeDiscovery(this)}
    }
}
