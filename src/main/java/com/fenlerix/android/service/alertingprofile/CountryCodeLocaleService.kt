/*
 * Supplies the country code, preferring the latest one reported by the country server update
 * service. When that is empty, it falls back to the stored general setting.
 */
package com.fenlerix.android.service.alertingprofile

import com.fenlerix.android.settings.repository.GeneralSettingsRepository
import com.fenlerix.coyote.services.countryserverupdate.CountryServerUpdateService
import com.fenlerix.libraries.common.service.LocaleService

class CountryCodeLocaleService(countryServerUpdateService: CountryServerUpdateService, generalSettingsRepository: GeneralSettingsRepository) : CountryServerUpdateService.CountryServerUpdateListener, LocaleService {
    private var serverCountryCode: String
    private val settingsRepository: GeneralSettingsRepository

    init {
        serverCountryCode = countryServerUpdateService.countryCode
        settingsRepository = generalSettingsRepository
        countryServerUpdateService.addListener(this)
    }

    override fun onCountryUpdated(countryCode: String, level: CountryServerUpdateService.ServiceLevel) {
        this.serverCountryCode = countryCode
    }

    /**
     * Checked on each read, so a server code arriving later takes over. The fallback setting must
     * be non-null or this throws.
     */
    override val countryCode: String
        get() = if (serverCountryCode.isEmpty()) settingsRepository.generalSettings.countryCode.get()!!
        else serverCountryCode
}
