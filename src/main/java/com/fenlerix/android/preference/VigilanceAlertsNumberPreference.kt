/*
 * Shows the vigilance alert count from the loaded alert database as this preference's displayed
 * value. The preference subscribes itself to the injected MonitoringHub in registerListeners and
 * unsubscribes in unregisterListeners. Each onDatabaseLoaded callback in between overwrites the
 * value with the newest count.
 */
package com.fenlerix.android.preference

import android.content.Context
import android.util.AttributeSet
import com.fenlerix.library.common.model.alert.AlertDatabaseModel
import org.koin.core.component.inject
import telemetry.AlertDatabaseLoader
import telemetry.MonitoringHub

class VigilanceAlertsNumberPreference  @JvmOverloads constructor(context: Context,
                                                                 attrs: AttributeSet? = null,
                                                                 defStyle: Int = 0
) : ValuePreference(context, attrs, defStyle), AlertDatabaseLoader.DatabaseListener {

    /**
     * Resolved lazily through Koin on first access.
     */
    private val registry: MonitoringHub by inject()

    override fun registerListeners() {
        registry.addDatabaseListener(this@VigilanceAlertsNumberPreference)
    }

    override fun unregisterListeners() {
        registry.removeDatabaseListener(this@VigilanceAlertsNumberPreference)
    }

    override fun onDatabaseLoaded(model: AlertDatabaseModel) {
        // A count of 0 shows "--" instead of "0"; a count of 12 shows "12".
        this@VigilanceAlertsNumberPreference.setValue(if (model.vigilanceCount == 0) "--" else model.vigilanceCount.toString())
    }

}
