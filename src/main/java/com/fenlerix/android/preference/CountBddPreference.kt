/*
 * Shows a database count as the preference's value and picks its title from the country service
 * level, by listening to two injected sources. onDatabaseLoaded writes the model's count as text,
 * while onCountryUpdated swaps the title. registerListeners adds this object to both sources and
 * unregisterListeners removes it from both, so the two methods must stay paired.
 */
package com.fenlerix.android.preference

import android.content.Context
import android.util.AttributeSet
import com.fenlerix.coyote.services.countryserverupdate.CountryServerUpdateService
import com.fenlerix.library.common.model.alert.AlertDatabaseModel
import org.koin.core.component.inject
import app.resources4.StringResources
import telemetry.AlertDatabaseLoader
import telemetry.MonitoringHub

class CountBddPreference @JvmOverloads constructor(context: Context,
                                                   attrs: AttributeSet? = null,
                                                   defStyle: Int = 0) : ValuePreference(context, attrs, defStyle), AlertDatabaseLoader.DatabaseListener, CountryServerUpdateService.CountryServerUpdateListener {

    private val bddDispatcher: MonitoringHub by inject()
    private val countryServerUpdateService: CountryServerUpdateService by inject()

    /**
     * Only RADARS picks the radar count title. ZONES, NONE and any other level all get the zone
     * count title, and the country code plays no part in the choice.
     */
    override fun onCountryUpdated(countryCode: String, serviceLevel: CountryServerUpdateService.ServiceLevel) {
        setTitle(
            when (serviceLevel) {
                CountryServerUpdateService.ServiceLevel.RADARS -> StringResources.settings_item_technical_info_radar_db_count
                CountryServerUpdateService.ServiceLevel.ZONES -> StringResources.settings_item_technical_info_zdd_db_count
                CountryServerUpdateService.ServiceLevel.NONE -> StringResources.settings_item_technical_info_zdd_db_count
                else -> StringResources.settings_item_technical_info_zdd_db_count
            }
        )
    }

    override fun registerListeners() {
        bddDispatcher.addDatabaseListener(this)
        countryServerUpdateService.addListener(this)
    }

    override fun unregisterListeners() {
        bddDispatcher.removeDatabaseListener(this)
        countryServerUpdateService.removeListener(this)
    }

    override fun onDatabaseLoaded(model: AlertDatabaseModel) {
        // The count is shown as plain decimal text with no formatting, so 1523 becomes "1523".
        setValue(model.otherCount.toString())
    }

}
