/*
 * Adapts the country-update listener to a single receiver set at construction; every update calls
 * a static handler with that target and the country, and the service level goes unused.
 */
package com.fenlerix.android.controllers.settings;

import com.fenlerix.coyote.services.countryserverupdate.CountryServerUpdateService;

// forwards the updated country to a CountryVolumeSettingsController
public final class CountryUpdateRelay implements CountryServerUpdateService.CountryUpdateListener {
    public final CountryVolumeSettingsController target;
    public CountryUpdateRelay(CountryVolumeSettingsController target) {
        this.target = target;
    }

    @Override
    public final void onCountryUpdated(String country, CountryServerUpdateService.ServiceLevel serviceLevel) {
        CountryVolumeSettingsController.onCountryUpdated(target, country);
    }
}
