/*
 * Shows the country and version of the loaded alert database as this row's value, and chooses the
 * row title from the current service level. While a view exists, ValuePreference calls
 * registerListeners, which subscribes the row to database loads from the monitoring hub and to
 * level changes from the country server update service. When that view detaches, ValuePreference
 * calls unregisterListeners to remove both subscriptions.
 */
package com.fenlerix.android.preference

import android.content.Context
import android.util.AttributeSet
import com.fenlerix.coyote.services.countryserverupdate.CountryServerUpdateService
import com.fenlerix.library.common.model.alert.AlertDatabaseModel
import org.koin.core.component.inject
import resources.R
import telemetry.AlertDatabaseLoader
import telemetry.MonitoringHub

class RevisionBddPreference @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : ValuePreference(context, attrs, defStyle), AlertDatabaseLoader.DatabaseListener,
        CountryServerUpdateService.CountryServerUpdateListener {

    /**
     * Koin's inject() resolves these lazily, so they are first looked up when registerListeners
     * runs.
     */
    private val serviceLevelRegistryProvider: MonitoringHub by inject()
    private val updateServiceProvider: CountryServerUpdateService by inject()

    override fun registerListeners() {
        serviceLevelRegistryProvider.addDatabaseListener(this)
        updateServiceProvider.addListener(this)
    }

    override fun unregisterListeners() {
        serviceLevelRegistryProvider.removeDatabaseListener(this)
        updateServiceProvider.removeListener(this)
    }

    override fun onDatabaseLoaded(model: AlertDatabaseModel) {
        // The value is built as country, a space, "v", then otherVersion. For example, country
        // "FR" with otherVersion 12 shows "FR v12".
        setValue("${model.country} v${model.otherVersion}")
    }

    /**
     * RADARS is the only level that gives the radar database title. NONE, ZONES and any other
     * level give the zdd title. The Int overload of setTitle looks up the string and passes it to
     * the binding model.
     */
    override fun onCountryUpdated(countryCode: String, serviceLevel: CountryServerUpdateService.ServiceLevel) {
        setTitle(
                when(serviceLevel) {
                    CountryServerUpdateService.ServiceLevel.NONE -> R.string.settings_item_technical_info_zdd_db_version
                    CountryServerUpdateService.ServiceLevel.ZONES -> R.string.settings_item_technical_info_zdd_db_version
                    CountryServerUpdateService.ServiceLevel.RADARS -> R.string.settings_item_technical_info_radar_db_version
                    else -> R.string.settings_item_technical_info_zdd_db_version
                }
        )
    }

}
