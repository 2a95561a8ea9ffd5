/*
 * Backs the turn-off-Wi-Fi screen. It exposes whether Wi-Fi is connected and refreshes data
 * binding whenever the network monitor reports a Wi-Fi change. On continue it tracks the click and
 * finishes the host activity with a result. Calls to startListening and stopListening should be
 * paired so that the listener is removed again.
 */
package app.wifi

import android.app.Activity
import android.content.Intent
import androidx.databinding.BaseObservable
import app.network3.NetworkStateMonitor
import com.fenlerix.android.mobile.activity.operators.TurnOffWifiActivity
import tracking.TrackingService
import analytics.ButtonClickEvent

class TurnOffWifiViewModel(
    private val host: WifiHost,
    private val wifiConnectivity: NetworkStateMonitor,
    private val trackingService: TrackingService
) : BaseObservable() {

    /**
     * A single listener instance is kept so that removeWifiListener gets the same object that was
     * added.
     */
    private val stateListener = WifiStateListener()

    /**
     * The value is read from the monitor on every access and is never cached.
     */
    val isWifiConnected: Boolean
        get() = wifiConnectivity.isWifi

    fun onContinue() {
        trackingService.track(ButtonClickEvent("continue", "login_operator", "disconnect_wifi"))

        // The host is the activity itself.
        val activity = host as TurnOffWifiActivity

        val result = TurnOffWifiActivity.TurnOffWifiActivityResult.WIFI_DEACTIVATED

        val intent = Intent()
        // The result is sent as an enum ordinal, so reordering the enum changes the number the
        // caller receives.
        intent.putExtra("turnOffWifiResult", result.ordinal)
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }

    fun stopListening() {
        wifiConnectivity.removeWifiListener(stateListener)
    }

    fun startListening() {
        wifiConnectivity.addWifiListener(stateListener)
    }

    private inner class WifiStateListener : NetworkStateMonitor.WifiListener {
        override fun onWifiChanged() {
            // notifyChange with no field id makes every binding of this object read its values
            // again.
            notifyChange()
        }
    }

    interface WifiHost
}
