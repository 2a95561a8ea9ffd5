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

    override fun getHomeCountry(): HomeCountry {
        val settingsConfig = SettingsConfiguration()
        // Only a zero result from fetchSettings counts as a usable read. Any other result, or a
        // profile not marked filled, gives HomeCountry.getDefault().
        if (valriLin.fetchSettings(settingsConfig) == 0) {
            val signInInfo = settingsConfig.signinInfo
            if (signInInfo.isUserProfileFilled) {
                return HomeCountry(signInInfo.userCountry)
            }
        }
        return HomeCountry.getDefault()
    }

}
