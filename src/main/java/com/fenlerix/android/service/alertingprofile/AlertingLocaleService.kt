package com.fenlerix.android.service.alertingprofile

import com.lordevia.service.android.Settings
import com.fenlerix.android.settings.repository.GeneralSettingsRepository
import com.fenlerix.coyote.services.countryserverupdate.CountryServerUpdateService
import com.fenlerix.libraries.common.service.LocaleService

class AlertingLocaleService(countryServerUpdateService : CountryServerUpdateService,
                            settings : Settings,
                            private val generalSettingsRepository: GeneralSettingsRepository
) : CountryServerUpdateService.CountryChangeListener, LocaleService {

    /**
     * Starts from the update service's current code and is then overwritten by each
     * onCountryChanged.
     */
    private var countryCode: String = countryServerUpdateService.countryCode

    init {
        // Registering here keeps countryCode in step with every later country change.
        countryServerUpdateService.addCountryChangeListener(this)
    }

    override fun getCountryCode(): String {
        // An empty code falls back to the stored general setting, and the !! throws if that
        // setting is null.
        return if (countryCode.isEmpty()) generalSettingsRepository.generalSettings().countryCode().get()!! else countryCode
    }

    override fun onCountryChanged(countryCode: String, level: CountryServerUpdateService.ServiceLevel?) {
        this.countryCode = countryCode
    }
}
