package app.signin

import app.customer.CountryProvider
import app.customer.HomeCountry
import com.fenlerix.android.app.ValriLin
import com.fenlerix.library.common.model.settings.SettingsConfiguration

class CoyoteCountryProvider(private val valriLin: ValriLin) : CountryProvider {
    /**
     * Settings are reloaded on every read, so a profile saved later is picked up.
     * HomeCountry.getDefault() is returned unless the load returns 0 and the profile is filled.
     */
    override val country: HomeCountry
        get() {
            val config = SettingsConfiguration()
            if (valriLin.settingsConfigurationBegin(config) == 0 && config.signinInfo.isUserProfileFilled()) {
                // success
                return HomeCountry(config.signinInfo.userCountry)
            }
            // default
            return HomeCountry.getDefault()
        }
}
