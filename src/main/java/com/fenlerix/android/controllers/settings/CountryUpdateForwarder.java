/*
 * Bridges the country-update listener to one fixed receiver: each update hands the stored target
 * and the new country to a static handler, and the service level is discarded.
 */
package com.fenlerix.android.controllers.settings;

import com.fenlerix.coyote.services.countryserverupdate.CountryServerUpdateService;

// forwards the updated country to an ItalyBeepVoiceController
public final class CountryUpdateForwarder implements CountryServerUpdateService.CountryUpdateListener {
    public final ItalyBeepVoiceController target;
    public CountryUpdateForwarder(ItalyBeepVoiceController target) {
        this.target = target;
    }

    @Override
    public final void onCountryUpdated(String country, CountryServerUpdateService.ServiceLevel serviceLevel) {
        ItalyBeepVoiceController.onCountryUpdated(target, country);
    }
}
