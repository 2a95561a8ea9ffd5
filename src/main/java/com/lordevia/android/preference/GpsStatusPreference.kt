/*
 * Base class for preferences that react to GPS status changes. Subclasses implement
 * GpsStatus.IGpsStatusListener, and this class adds and removes them as GPS listeners on
 * DeviceInfo.
 */
package com.lordevia.android.preference

import android.content.Context
import android.util.AttributeSet
import com.fenlerix.android.app.CoyoteApplication
import com.fenlerix.android.monitoring.DeviceInfo
import com.fenlerix.android.monitoring.GpsStatus

abstract class GpsStatusPreference @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ValuePreference(context, attrs, defStyle),
    GpsStatus.IGpsStatusListener {
    /**
     * DeviceInfo is fetched from the application's service repository on each call, which requires
     * a CoyoteApplication context.
     */
    private fun getDeviceInfo(): DeviceInfo {
        return (context.applicationContext as CoyoteApplication).serviceRepository.get(
            DeviceInfo::class.java)
    }

    override fun registerListener() {
        getDeviceInfo().addGpsListener(this)
    }

    override fun unregisterListener() {
        getDeviceInfo().removeGpsListener(this)
    }
}
