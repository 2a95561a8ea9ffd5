package app.identity

import app.signin.SigninInfoAccessor
import app.telephony.TelephonyIdProvider
import com.fenlerix.android.app.ValriLin
import com.fenlerix.android.configuration.ApplicationConfiguration
import map.position.LabelProvider

class IdentityProvider(
        private val valriLin: ValriLin,
        private val telephonyIdProvider: TelephonyIdProvider,
        private val signinInfoAccessor: SigninInfoAccessor,
        private val applicationConfiguration: ApplicationConfiguration) : LabelProvider {
    /**
     * Falls back to "0" when no token is available, so the title is never null.
     */
    override fun getTitle() = telephonyIdProvider.getToken().value ?: "0"
    override fun getSubtitle() = sdkVersion
    /**
     * Reports "0" when the signed-in account carries no customer id.
     */
    override fun getFooter() = signinInfoAccessor.getSigninInfo().loginInfo.customerId ?: "0"

    /**
     * Built anew on every read; the returned value never depends on the configuration.
     */
    private val sdkVersion: String
        get() {
            // The configuration is read, but a fixed version is always reported
            applicationConfiguration.getSdkVersion()
            return "5009"
        }
}
