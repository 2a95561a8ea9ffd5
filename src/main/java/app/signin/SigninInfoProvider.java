/*
 * Supplies sign-in info from the ValriLin service once it is bound, and a newly constructed
 * SigninInfo otherwise.
 */
package app.signin;

import asset.copy.ScoutSourceProvider;

import com.fenlerix.android.app.ValriLin;
import com.fenlerix.library.common.model.settings.SettingsConfiguration;
import com.fenlerix.library.common.model.settings.SigninInfo;

public final class SigninInfoProvider implements SigninInfoSource, ScoutSourceProvider.ServiceBindingListener {
    private ValriLin valriLin;

    @Override
    public void onServiceBound(Object service) {
        this.valriLin = (ValriLin) service;
    }

    @Override
    public SigninInfo getSigninInfo() {
        SettingsConfiguration configuration = new SettingsConfiguration();
        SigninInfo returnValue = new SigninInfo();
        ValriLin valriLin2 = this.valriLin;
        // Uses the configuration's info only when the service is bound and
        // settingsConfigurationBegin returns 0; any other result keeps the default object.
        if (valriLin2 != null && valriLin2.settingsConfigurationBegin(configuration) == 0) {
            returnValue = configuration.getSigninInfo();
        }
        return returnValue;
    }
}
