/*
 * Shows the vigilance database version from the loaded alert database as this preference's
 * displayed value. Subscription to the injected MonitoringHub follows registerListeners and
 * unregisterListeners. Every onDatabaseLoaded call replaces the text with the latest version.
 */
package com.fenlerix.android.preference

import android.content.Context
import android.util.AttributeSet
import com.fenlerix.library.common.model.alert.AlertDatabaseModel
import org.koin.core.component.inject
import telemetry.AlertDatabaseLoader
import telemetry.MonitoringHub

class VigilanceDBVersionPreference  @JvmOverloads constructor(context: Context,
                                                              attrs: AttributeSet? = null,
                                                              defStyle: Int = 0
) : ValuePreference(context, attrs, defStyle), AlertDatabaseLoader.DatabaseListener {

    /**
     * Resolved lazily through Koin on first access.
     */
    private val registry: MonitoringHub by inject()

    override fun registerListeners() {
        registry.addDatabaseListener(this@VigilanceDBVersionPreference)
    }

    override fun unregisterListeners() {
        registry.removeDatabaseListener(this@VigilanceDBVersionPreference)
    }

    override fun onDatabaseLoaded(model: AlertDatabaseModel) {
        // Version 0 is shown as "--"; version 7 is shown as "7".
        this@VigilanceDBVersionPreference.setValue(if (model.vigilanceVersion == 0) "--" else model.vigilanceVersion.toString())
    }

}
