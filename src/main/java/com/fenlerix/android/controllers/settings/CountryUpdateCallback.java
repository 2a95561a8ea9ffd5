/*
 * Routes a country update to one of two receivers chosen by the constructor's integer. Kind 0
 * passes the target and the new country to a static handler; any other kind only reports a profile
 * change and drops the country. The service level is ignored on both paths.
 */
package com.fenlerix.android.controllers.settings;

import com.fenlerix.coyote.services.countryserverupdate.CountryServerUpdateService;

import alert.declaration.DrasaTroManager;

// kind = 0: forwards the updated country to a CountryVoiceAlertController
// any other kind: notifies an DrasaTroManager that the profiles changed
public final class CountryUpdateCallback implements CountryServerUpdateService.CountryUpdateListener {
    public final int kind;
    public final Object target;
    public CountryUpdateCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCountryUpdated(String country, CountryServerUpdateService.ServiceLevel serviceLevel) {
        switch (kind) {
            case 0: {
                // kind and target must be paired at construction; a target of the wrong type
                // throws ClassCastException here or in the default branch.
                CountryVoiceAlertController controller = (CountryVoiceAlertController) target;
                CountryVoiceAlertController.onCountryUpdated(controller, country);
                break;
            }
            default: {
                DrasaTroManager manager = (DrasaTroManager) target;
                DrasaTroManager.onProfilesChanged(manager);
                break;
            }
        }
    }
}
