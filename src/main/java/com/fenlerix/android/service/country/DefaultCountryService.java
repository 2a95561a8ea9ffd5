/*
 * Supplies the country code, preferring the value held by the server update service and falling
 * back to the one stored in the general settings.
 */
package com.fenlerix.android.service.country;

import com.fenlerix.android.settings.repository.GeneralSettingsRepository;
import com.fenlerix.androidCommons.services.country.CountryService;
import com.fenlerix.coyote.services.countryserverupdate.CountryServerUpdateService;

public class DefaultCountryService implements CountryService {

    private CountryServerUpdateService countryServerUpdateService;
    private final GeneralSettingsRepository generalSettingsRepository;

    public DefaultCountryService(CountryServerUpdateService countryServerUpdateService, GeneralSettingsRepository settingsRepository) {
        this.countryServerUpdateService = countryServerUpdateService;
        this.generalSettingsRepository=settingsRepository;
    }

    @Override
    public String getCountryCode() {
        String result = countryServerUpdateService.getCountryCode();
        // An empty server value means no code is known yet, so the settings value is unwrapped
        // with get() instead; for example, "" from the server returns the settings code, while a
        // non-empty server code is returned as is.
        if (result.isEmpty()) {
            result = generalSettingsRepository.getGeneralSettings().getCountryCode().get();
        }
        return result;
    }
}
