/*
 * Shows the level crossing discovery screen. It inflates the layout with data binding and passes
 * the application's theme object, cast to MapThemeResources, as the binding's item. It sets no
 * result and keeps no state.
 */
package com.fenlerix.android.mobile.activity.onboarding

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.fenlerix.android.R
import com.fenlerix.android.activity.DispatchingUserEventsActivity
import com.fenlerix.android.app.CoyoteApplication
import alert.MapThemeResources
import app.databinding.ButtonBarBinding2
import app.scope.KoinComponent

class LevelCrossingDiscoveryActivity : DispatchingUserEventsActivity(), KoinComponent {
    companion object {
        const val REQUEST_CODE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val features = (applicationContext as CoyoteApplication).themeViewModel as MapThemeResources

        val binding: ButtonBarBinding2 = DataBindingUtil.setContentView(
                this,
                R.layout.activity_discovery_level_crossing)
        binding.setItem(features)
        // The binding's command closes the screen.
        binding.setCommand { finish() }
    }
}
