package com.fenlerix.android.icoyote.services.myaccount;

import com.fenlerix.android.app.ValriLin;
import com.fenlerix.coyote.services.myaccount.UserHomeCountryRetriever;
import com.fenlerix.library.common.model.settings.SettingsConfiguration;
import com.fenlerix.library.common.model.settings.SigninInfo;

/**
 * {@link UserHomeCountryRetriever} default implementation, based on mobile settings comprising user
 * profile location. If user profile is filled in app settings, {@link SigninInfo#userCountry} value
 * is used to infer home country.
 */
public class DefaultUserHomeCountryRetriever implements UserHomeCountryRetriever {

    private ValriLin valriLin;

    public DefaultUserHomeCountryRetriever(ValriLin valriLin) {
        this.valriLin = valriLin;
    }

    @Override
    public void retrieveHomeCountry(UserHomeCountryRetrieverListener listener) {
        SettingsConfiguration settingsConfiguration = new SettingsConfiguration();
        // The settings object is filled in place, and only a result of 0 counts as a successful
        // load.
        if (valriLin.settingsConfigurationBegin(settingsConfiguration) == 0) {
            SigninInfo signinInfo = settingsConfiguration.getSigninInfo();
            if (signinInfo.isUserProfileFilled()) {
                listener.onHomeCountryRetrieved(HomeCountry.fromString(signinInfo.userCountry));
                return;
            }
        }
        // Reached on a failed load or an unfilled profile, so the listener is always called
        // exactly once, synchronously.
        listener.onHomeCountryRetrieved(HomeCountry.UNKNOWN);
    }
}
