/*
 * Base for preferences that show GPS status: registerListeners adds this preference to the
 * injected MonitoringHub as a GPS listener and unregisterListeners removes it, leaving the
 * GpsStatusCallback events to subclasses.
 */
package com.fenlerix.android.preference

import android.content.Context
import android.util.AttributeSet
import org.koin.core.component.inject
import telemetry.GpsStatusForwarder
import telemetry.MonitoringHub

abstract class GpsStatusPreference @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0): ValuePreference(context, attrs, defStyle), GpsStatusForwarder.GpsStatusCallback {

    private val dependency: MonitoringHub by inject()

    override fun registerListeners() {
        dependency.addGpsListener(this)
    }

    override fun unregisterListeners() {
        dependency.removeGpsListener(this)
    }
}
