/*
 * Provides three display labels: a title from the route controller's token, a fixed version as the
 * subtitle, and the signed-in customer id as the footer.
 */
package app.identity

import app.route.RouteController
import app.signin.SigninInfoSource
import com.fenlerix.android.app.ValriLin
import com.fenlerix.android.configuration.ApplicationConfiguration
import map.position.LabelProvider

class IdentityProvider(
        private val valriLin: ValriLin,
        private val telephonyIdProvider: RouteController,
        private val signinInfoAccessor: SigninInfoSource,
        private val applicationConfiguration: ApplicationConfiguration) : LabelProvider {
    /**
     * Each call reads the token anew and falls back to "0" when its value is null.
     */
    override fun getTitle() = telephonyIdProvider.getToken().value ?: "0"
    override fun getSubtitle() = sdkVersion
    /**
     * The same "0" fallback applies when no customer id is present.
     */
    override fun getFooter() = signinInfoAccessor.getSigninInfo().loginInfo.customerId ?: "0"

    /**
     * A fixed version; it does not depend on the configuration.
     */
    private val sdkVersion: String
        get() {
            return "5009"
        }
}
