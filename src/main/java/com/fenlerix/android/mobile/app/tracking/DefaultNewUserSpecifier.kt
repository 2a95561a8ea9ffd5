/*
 * Decides whether the user counts as new from a persisted "is_new_user" flag that defaults to
 * true. While the flag is still true at construction, a login callback is registered that clears
 * the flag on sign-out.
 */
package com.fenlerix.android.mobile.app.tracking

import app.actions.CodeResolver
import com.fenlerix.android.mobile.services.login.LoginService
import com.fenlerix.android.tracking.NewUserSpecifier
import com.fenlerix.coyoteInfrastructure.services.SettingsService

class DefaultNewUserSpecifier(loginService: LoginService,
                              private val settingsService: SettingsService) : NewUserSpecifier {

    private val loginListener = LoginService.LoginStatusCallback(::onLoginStatusChanged)

    init {
        // Once the flag is false, later instances skip registering the listener.
        if (settingsService.getBoolean("is_new_user", true)) {
            loginService.addLoginStatusCallback(loginListener)
        }
    }

    override fun isNewUser(): Boolean = settingsService.getBoolean("is_new_user", true)

    private fun onLoginStatusChanged(loginStatus: LoginService.LoginStatus?, loginError: LoginService.LoginError?, loginResultInfo: CodeResolver?) {
        // Only SIGNED_OUT clears the flag; other statuses and any error or result info are
        // ignored.
        if (loginStatus == LoginService.LoginStatus.SIGNED_OUT) {
            // User has existed
            settingsService.putBoolean("is_new_user", false)
        }
    }
}
