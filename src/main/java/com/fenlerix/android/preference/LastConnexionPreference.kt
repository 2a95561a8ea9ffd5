/*
 * Shows the time of the last lastTimeCoyoteOk timestamp from the injected ValriLin, refreshed both
 * on the current status given to the listener and on every later status change.
 */
package com.fenlerix.android.preference

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import com.fenlerix.android.app.ValriLin
import com.fenlerix.library.common.listener.NetworkStatusListener
import com.fenlerix.library.common.model.NetworkStatusModel
import org.koin.core.component.inject
import java.text.SimpleDateFormat
import java.util.Date

class LastConnexionPreference @JvmOverloads constructor(context: Context,
                                                        attrs: AttributeSet? = null, defStyle: Int = 0): ValuePreference(context, attrs, defStyle), NetworkStatusListener {

    /**
     * The 24-hour pattern keeps only hours, minutes and seconds, so the day of the timestamp is
     * not shown.
     */
    @SuppressLint("SimpleDateFormat")
    private val dateFormat = SimpleDateFormat("HH:mm:ss")
    private val valriLin: ValriLin by inject()

    override fun registerListeners() {
        valriLin.addNetworkStatusListener(this)
    }

    override fun unregisterListeners() {
        valriLin.removeNetworkStatusListener(this)
    }

    override fun onCurrentNetworkStatus(model: NetworkStatusModel) {
        onNetworkStatusChanged(model)
    }

    override fun onNetworkStatusChanged(model: NetworkStatusModel) {
        // lastTimeCoyoteOk is taken as seconds and multiplied by 1000 for Date's milliseconds;
        // 90061 becomes 90061000 ms, one day, one hour, one minute and one second after the epoch,
        // then formatted in the device's time zone.
        setValue(dateFormat.format(Date(model.lastTimeCoyoteOk * 1000)))
    }
}
