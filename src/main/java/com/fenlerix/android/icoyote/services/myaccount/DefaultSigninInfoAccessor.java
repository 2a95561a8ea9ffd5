/*
 * Provides sign-in details from the settings configuration through a ValriLin handle that arrives
 * later via a future callback. Until onValueReady has run, getSigninInfo returns a newly
 * constructed SigninInfo without reading any settings.
 */
package com.fenlerix.android.icoyote.services.myaccount;

import com.fenlerix.android.app.ValriLin;
import com.fenlerix.library.common.model.settings.SettingsConfiguration;
import com.fenlerix.library.common.model.settings.SigninInfo;
import com.fenlerix.utils.CoyoteFuture;

public class DefaultSigninInfoAccessor implements SigninInfoAccessor, CoyoteFuture.CoyoteFutureListener {
    private ValriLin valriLin;

    @Override
    public SigninInfo getSigninInfo() {
        SettingsConfiguration settingsConfiguration = new SettingsConfiguration();
        SigninInfo signinInfo = new SigninInfo();
        if (valriLin != null) {
            int result = valriLin.settingsConfigurationBegin(settingsConfiguration);
            // Only a zero result counts as success; any other code also leaves the default
            // SigninInfo as the return value.
            if (result == 0) {
                signinInfo = settingsConfiguration.getSigninInfo();
            }
        }
        return signinInfo;
    }

    @Override
    public void onValueReady(Object result) {
        // The cast throws ClassCastException if the future delivers anything other than a
        // ValriLin.
        valriLin = (ValriLin) result;
    }
}
