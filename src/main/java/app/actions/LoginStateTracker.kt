/*
 * Keeps a signed-out flag current from login status updates and returns it from isSignedOut; it
 * registers itself as a callback with the login service when it is built.
 */
package app.actions

import com.fenlerix.android.mobile.services.login.LoginService
import com.fenlerix.android.mobile.services.login.LoginStageService
import com.fenlerix.android.mobile.services.login.LoginService.LoginError
import com.fenlerix.android.mobile.services.login.LoginService.LoginStatus
import com.fenlerix.android.mobile.services.login.LoginService.LoginStatusCallback

class LoginStateTracker(loginService: LoginService) : LoginStageService, LoginStatusCallback {
    private var signedOut = true

    init {
        loginService.addLoginStatusCallback(this)
    }

    override fun isSignedOut(): Boolean {
        return signedOut
    }

    override fun onLoginStatus(loginStatus: LoginStatus?, loginError: LoginError?, map: CodeResolver?) {
        // SIGNED_OUT sets the flag and ALREADY_LOGGED clears it; any other status, null included,
        // keeps the last value, which starts as signed out.
        when (loginStatus) {
            LoginStatus.SIGNED_OUT -> signedOut = true
            LoginStatus.ALREADY_LOGGED -> signedOut = false
            else -> {}
        }
    }
}
