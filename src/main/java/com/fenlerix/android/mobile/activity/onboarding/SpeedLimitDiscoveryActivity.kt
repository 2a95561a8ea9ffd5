/*
 * Shows the speed limit discovery screen with the application's theme resources bound. Its single
 * bound command closes the activity. The theme object must be a MapThemeResources, or the cast in
 * onCreate throws.
 */
package com.fenlerix.android.mobile.activity.onboarding

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.fenlerix.android.R
import com.fenlerix.android.activity.DispatchingUserEventsActivity
import com.fenlerix.android.app.CoyoteApplication
import alert.MapThemeResources
import app.databinding.ButtonPanelBinding
import app.scope.KoinComponent

class SpeedLimitDiscoveryActivity : DispatchingUserEventsActivity(), KoinComponent {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val coyoteApp = applicationContext as CoyoteApplication
        val mapThemeResources = coyoteApp.themeViewModel as MapThemeResources

        val binding = DataBindingUtil.setContentView<ButtonPanelBinding>(this, R.layout.activity_discovery_speed_limit)
        binding.setViewModel(mapThemeResources)
        // The bound command just finishes without setting a result.
        binding.setCommand { finish() }
    }
}
