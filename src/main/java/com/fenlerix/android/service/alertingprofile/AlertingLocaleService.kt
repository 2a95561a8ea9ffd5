/*
 * Supplies the country code used for alerting. It prefers the code pushed by the country server
 * update service and falls back to the general settings when that code is empty.
 */
package com.fenlerix.android.service.alertingprofile

import com.lordevia.service.android.Settings
import com.fenlerix.android.settings.repository.GeneralSettingsRepository
import com.fenlerix.coyote.services.countryserverupdate.CountryServerUpdateService
import com.fenlerix.libraries.common.service.LocaleService

class AlertingLocaleService(countryServerUpdateService : CountryServerUpdateService,
                            settings : Settings,
                            private val generalSettingsRepository: GeneralSettingsRepository
) : CountryServerUpdateService.CountryServerUpdateListener, LocaleService {

    /**
     * Seeded from the update service at construction, then replaced by each onCountryUpdated call.
     */
    private var serverCountryCode: String = countryServerUpdateService.countryCode

    init {
        // Registering here keeps serverCountryCode in step with every later country change.
        countryServerUpdateService.addListener(this)
    }

    /**
     * Example: with a server code of "" the settings code is returned, and the !! throws a
     * NullPointerException if that settings value is null.
     */
    override val countryCode: String
        get() = if (serverCountryCode.isEmpty()) generalSettingsRepository.generalSettings.countryCode.get()!! else serverCountryCode

    override fun onCountryUpdated(countryCode: String, level: CountryServerUpdateService.ServiceLevel) {
        this.serverCountryCode = countryCode
    }
}
