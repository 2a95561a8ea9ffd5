/*
 * Tracks sign-out state from login status callbacks, registering itself with the login service
 * during construction. It reports signed out until an ALREADY_LOGGED status arrives.
 */
package com.fenlerix.android.mobile.services.login

import app.actions.CodeResolver

class DefaultLoginStageService(loginService: LoginService) : LoginStageService, LoginService.LoginStatusCallback {
    private var signedOut = true
    init {
        loginService.addLoginStatusCallback(this)
    }

    /**
     * Any other status, including null, leaves the flag unchanged; the error and resolver
     * arguments are ignored.
     */
    override fun onLoginStatus(status: LoginService.LoginStatus?, e: LoginService.LoginError?, info: CodeResolver?) {
        if (status == LoginService.LoginStatus.SIGNED_OUT) {
            signedOut = true
        } else if (status == LoginService.LoginStatus.ALREADY_LOGGED) {
            signedOut = false
        }
    }

    override fun isSignedOut(): Boolean {
        return signedOut
    }
}
