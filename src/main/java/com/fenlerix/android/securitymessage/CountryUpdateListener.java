/*
 * Adapts the country-server update callback to DefaultDrivingMessageProvider: each update goes to
 * a static handler with the owning provider and the new country code, while the reported service
 * level is ignored.
 */
package com.fenlerix.android.securitymessage;

import com.fenlerix.coyote.services.countryserverupdate.CountryServerUpdateService;

public final class CountryUpdateListener implements CountryServerUpdateService.CountryServerUpdateListener {
    public final DefaultDrivingMessageProvider owner;

    public CountryUpdateListener(DefaultDrivingMessageProvider owner) {
        this.owner = owner;
    }

    @Override
    public final void onCountryUpdated(String countryCode, CountryServerUpdateService.ServiceLevel serviceLevel) {
        DefaultDrivingMessageProvider.handleCountryUpdate(owner, countryCode);
    }
}
