package com.fenlerix.android.mobile.services.login

class DefaultLoginStageService(loginService: LoginService) : LoginStageService, LoginService.Listener {
    /**
     * Starts signed out. Only SIGNED_OUT and ALREADY_LOGGED change it; any other status, or null,
     * keeps the last value.
     */
    private var signedOut = true
    init {
        loginService.addListener(this)
    }

    override fun onLoginStatusChanged(status: LoginService.LoginStatus?, e: LoginService.LoginError?, info: LoginResultInfo?) {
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
