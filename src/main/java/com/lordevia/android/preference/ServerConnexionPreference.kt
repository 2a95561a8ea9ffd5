/*
 * Shows a "status - METHOD" string as this preference's value. It joins the latest network status
 * from DeviceInfo with the web-service method from ValriLin. Both services are looked up in the
 * application's service repository. Calls to registerListeners and unregisterListeners must be
 * paired so that callbacks stop. Each of the two relevant callbacks updates its own half and
 * rewrites the whole value, and the other network callbacks do nothing.
 */
package com.lordevia.android.preference

import android.content.Context
import android.util.AttributeSet

import com.fenlerix.android.app.CoyoteApplication
import com.fenlerix.android.app.ValriLin
import com.fenlerix.android.monitoring.DeviceInfo
import com.fenlerix.android.monitoring.NetworkInfoProvider
import com.fenlerix.library.common.listener.NetworkServerListener
import com.fenlerix.monitoring.Network

/**
 * Affichage de la connexion serveur web service.
 */
class ServerConnexionPreference @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : ValuePreference(context, attrs, defStyle), NetworkInfoProvider.INetworkInfoListener, NetworkServerListener {

    /**
     * Both halves start empty, so until each callback fires its side is blank; for example, status
     * "X" with no server update yet shows "X - ".
     */
    private var networkStatus = ""
    private var serverMethod = ""

    /**
     * Resolved on every access, so removal only matches if the repository returns the same
     * instance as at registration.
     */
    private val deviceInfo: DeviceInfo
        get() = (context.applicationContext as CoyoteApplication).serviceRepository.get(DeviceInfo::class.java)

    private val valriLin: ValriLin
        get() = (context.applicationContext as CoyoteApplication).serviceRepository.get(ValriLin::class.java)

    override fun registerListeners() {
        deviceInfo.addNetworkInfoListener(this)
        valriLin.addNetworkServerListener(this)
    }

    override fun unregisterListeners() {
        deviceInfo.removeNetworkInfoListener(this)
        valriLin.removeNetworkServerListener(this)
    }

    override fun onSignalLevelChanged(signalLevel: Int) {}

    override fun onNetworkStatusChanged(status: Network.NetworkStatus) {
        networkStatus = status.status
        refreshSummary()
    }

    override fun onConnectivityChanged(type: Network.Connectivity) {}
    override fun onNetworkTypeChanged(networkType: Int) {}
    override fun onSignalPowerChanged(signalPower: Int) {}
    override fun onNetworkGenerationChanged(networkGen: Int, networkGenString: String) {}
    override fun onMobileSignalStrengthChanged(mobileSignalStrength: Int) {}
    override fun onNetworkOperatorChanged(networkOperator: String) {}

    private fun refreshSummary() {
        setValue("$networkStatus - $serverMethod")
    }

    override fun onNetworkServerChanged(webServiceMethod: String, webServiceHost: String, webServicePort: Int, webServicePath: String) {
        // Only the method is kept, uppercased, so "https" shows as "HTTPS"; host, port and path
        // are ignored.
        serverMethod = webServiceMethod.uppercase()
        refreshSummary()
    }
}
