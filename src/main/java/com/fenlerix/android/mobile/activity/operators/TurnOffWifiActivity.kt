/*
 * Asks the user to turn off Wi-Fi and reports the outcome to the caller as an activity result.
 * onCreate builds a TurnOffWifiViewModel with this activity as its WifiHost and binds it to the
 * layout. onResume logs a page view and starts the presenter listening, and onPause stops it, so
 * listening runs only while the screen is in the foreground.
 */
package com.fenlerix.android.mobile.activity.operators

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.databinding.RouteCardBinding
import app.network3.NetworkStateMonitor
import app.wifi.TurnOffWifiViewModel
import alert.MapThemeResources
import analytics.PageViewEvent
import com.fenlerix.android.R
import tracking.TrackingService
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject

class TurnOffWifiActivity : AppCompatActivity(), TurnOffWifiViewModel.WifiHost {

    private val tracker: TrackingService by inject()
    /**
     * This stays null until onCreate assigns it, which is why the lifecycle methods reach it
     * through ?.
     */
    private var presenter: TurnOffWifiViewModel? = null

    override fun onBackPressed() {
        val intent = Intent()
        // The result travels as an ordinal, so SKIP_WIFI_DEACTIVATION sends 1. Reordering the enum
        // would change what callers decode.
        intent.putExtra("turnOffWifiResult", TurnOffWifiActivityResult.SKIP_WIFI_DEACTIVATION.ordinal)
        // The result must be set before super.onBackPressed finishes the activity, or the caller
        // would not receive it.
        setResult(Activity.RESULT_OK, intent)
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val injectedDependency: MapThemeResources = get()
        val networkStateMonitor: NetworkStateMonitor = get()
        // The presenter is built before binding so that setWifiViewModel receives a non-null value.
        presenter = TurnOffWifiViewModel(
            this,
            networkStateMonitor,
            tracker)
        val binding = DataBindingUtil.setContentView<RouteCardBinding>(
            this,
            R.layout.turn_off_wifi_activity
        )
        binding.setStyleProvider(injectedDependency)
        binding.setWifiViewModel(presenter)
    }

    override fun onPause() {
        presenter?.stopListening()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        tracker.track(PageViewEvent("disconnect_wifi", "onboarding_login"))
        presenter?.startListening()
    }

    companion object {}

    enum class TurnOffWifiActivityResult {
        WIFI_DEACTIVATED,
        SKIP_WIFI_DEACTIVATION
    }

}
