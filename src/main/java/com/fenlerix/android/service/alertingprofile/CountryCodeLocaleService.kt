package com.fenlerix.android.service.alertingprofile

import com.fenlerix.android.settings.repository.GeneralSettingsRepository
import com.fenlerix.coyote.services.countryserverupdate.CountryServerUpdateService
import com.fenlerix.libraries.common.service.LocaleService

class CountryCodeLocaleService(countryServerUpdateService: CountryServerUpdateService, generalSettingsRepository: GeneralSettingsRepository) : CountryServerUpdateService.CountryServerUpdateListener, LocaleService {
    private var countryCode: String
    private val settingsRepository: GeneralSettingsRepository

    init {
        countryCode = countryServerUpdateService.countryCode
        settingsRepository = generalSettingsRepository
        // Registered last, so a callback arriving at once finds both fields set.
        countryServerUpdateService.addListener(this)
    }

    override fun onCountryUpdated(countryCode: String, level: CountryServerUpdateService.ServiceLevel) {
        this.countryCode = countryCode
    }

    override fun getCountryCode(): String {
        // An empty code from the server falls back to the stored setting. This throws if that
        // setting is null.
        return if (countryCode.isEmpty()) settingsRepository.generalSettings.countryCodeSetting().get()!!
        else countryCode
    }
}
