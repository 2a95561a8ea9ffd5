package com.fenlerix.android.icoyote.services.myaccount

import com.fenlerix.android.app.ValriLin
import com.fenlerix.coyote.services.myaccount.HomeCountry
import com.fenlerix.coyote.services.myaccount.UserHomeCountryAccessor
import com.fenlerix.library.common.model.settings.SettingsConfiguration

/**
 * Reads the home country from the user's profile, or falls back to the default home country
 * when the settings can't be read or the profile isn't filled.
 */
class DefaultUserHomeCountryAccessor(
    private val valriLin: ValriLin
) : UserHomeCountryAccessor {

    override val homeCountryLiveData: HomeCountry get() {
        val settingsConfig = SettingsConfiguration()
        // Only a zero result from settingsConfigurationBegin counts as a usable read. Any other result, or a
        // profile not marked filled, gives HomeCountry.default.
        if (valriLin.settingsConfigurationBegin(settingsConfig) == 0) {
            val signInInfo = settingsConfig.signinInfo
            if (signInInfo.isUserProfileFilled) {
                return HomeCountry(signInInfo.userCountry)
            }
        }
        return HomeCountry.default
    }

}
